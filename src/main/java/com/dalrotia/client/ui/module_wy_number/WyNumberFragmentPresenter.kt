/*
 * Sends three requests, each through one private send helper. The helper registers the disposable,
 * applies the schedulers and passes the server's answer to a success lambda. Errors show a toast
 * and the error state and never reach the callback, so callers only ever receive true.
 */
package com.dalrotia.client.ui.module_wy_number

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import io.reactivex.Observable

/**
 * The followed accounts' content, and following or unfollowing an account; the callbacks hear
 * (true, answer) once the server has done it.
 */
class WyNumberFragmentPresenter : BasePresenter<WyNumberView>() {

    fun getAccountContentFocus(pageNum: Int) {
        apiService.getAccountContentFocus(pageNum).send { list: ArrayList<BaseWidgetData> ->
            mView?.getAccountContentFocus(list)
        }
    }

    fun accountFocusApp(accountId: Long, userId: String, callback: (Boolean, String) -> Unit) {
        val params = ArrayMap<String, Any>()
        // Following sends accountId and userId as a map body, while unfollowing passes them as
        // separate arguments.
        params["accountId"] = accountId
        params["userId"] = userId
        apiService.accountFocusApp(params).send { callback(true, it) }
    }

    fun cancelFocus(accountId: Long, userId: String, callback: (Boolean, String) -> Unit) {
        apiService.cancelFocus(accountId, userId).send { callback(true, it) }
    }

    /**
     * This extension lets every request here share the same subscription and error handling.
     */
    private fun <T> Observable<T>.send(success: (T) -> Unit) {
        doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onSuccess(t: T) {
                    success(t)
                }

                // On failure the caller's callback is not run, so its follow state stays
                // unchanged.
                override fun onError(e: ApiException?) {
                    toast(e)
                    showError(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
