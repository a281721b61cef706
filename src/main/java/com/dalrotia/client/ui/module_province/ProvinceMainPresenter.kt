/*
 * Calls the authentication API with an empty argument and hands a successful reply to the view;
 * errors go to showError.
 */
package com.dalrotia.client.ui.module_province

import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

/** Signs the user in to the province platform. */
class ProvinceMainPresenter : BasePresenter<ProvinceMainView>() {

    fun authentication() {
        apiService.authentication("")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AuthenticationEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(data: AuthenticationEntity) {
                    // Shows the content state and passes the reply on even when its code means
                    // failure; the activity checks that code.
                    showContent()
                    mView?.getAuthenticationSuccess(data)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
