/*
 * Runs the pay screen's two payment requests: paying an order with coins and creating a
 * third-party app payment. Both use the same Rx chain as the pay-code presenter. The subscription
 * is registered through addDisposable, the result goes to the caller's lambda after showContent,
 * and errors go only to showError. Neither call dismisses a loading indicator.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.PrepayResponse
import com.brineno.guanhuaiclient.entity.ThirdPayEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

class OneNewsOneShopPayPresenter : BasePresenter<OneNewsOneShopPayView>() {

    fun useCoinsPay(orderId:Int, data: (AddCartStateEntity) -> Unit = {}
    ) {
        // Only the order id carries data here, and the two other arguments are passed as empty
        // strings.
        apiService.useCoinsPay(orderId,"","")
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AddCartStateEntity>() {
                override fun onSuccess(result: AddCartStateEntity) {
                    showContent()
                    data(result)
                }

                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {

                }
            })
    }

    /**
     * The payment entity is sent as given, and the returned PrepayResponse goes to the caller for
     * the next payment step.
     */
    fun createAppPay(mThirdPayEntity: ThirdPayEntity, data: (PrepayResponse) -> Unit = {}) {
        apiService.createAppPay(mThirdPayEntity)
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<PrepayResponse>() {
                override fun onSuccess(result: PrepayResponse) {
                    showContent()
                    data(result)
                }

                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {

                }
            })
    }


}
