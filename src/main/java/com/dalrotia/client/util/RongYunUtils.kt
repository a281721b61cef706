package com.dalrotia.client.util

import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.ApiService

/**
 * The API for code outside a presenter, and the RongCloud IM token of the logged-in user (the IM
 * SDK itself is not part of this build: the token is fetched and handed on).
 */
object RongYunUtils {
    val apiService: ApiService
        @JvmName("apiService") get() = getApiService()

    fun getApiService(): ApiService = RxPanda.create(ApiService::class.java)

    /** Registers the logged-in user with the IM service; [success] gets the token. Errors are dropped. */
    fun getRongYunToken(success: (token: String) -> Unit) {
        val params = hashMapOf<String, Any>("userId" to (LoginUtils.getUserId() ?: ""))
        getApiService().getRongYunToken(params)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(data: String) {
                    success(data)
                }

                override fun onError(e: ApiException) {
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
