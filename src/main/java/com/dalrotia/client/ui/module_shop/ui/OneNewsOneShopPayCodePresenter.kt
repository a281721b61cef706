/*
 * Wraps the pay-code screen's API calls: reading and setting the payment method list, creating a
 * code, notifying about a user code, cancelling an order, and checking codeless payment for a
 * store. Every method follows the same Rx chain. It registers the subscription with addDisposable
 * so the base presenter can dispose of it, applies RxScheduler.sync(), and on success calls
 * showContent before handing the result to the caller's lambda. Failures go through showError.
 * Only getPayMethodList and setPayMethodList also take an error lambda, and only setPayMethodList
 * and createCode dismiss the view's loading indicator when the call finishes.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.util.ArrayMap

import com.brineno.guanhuaiclient.entity.NewCodeEntity
import com.brineno.guanhuaiclient.entity.PayMethodEntity
import com.brineno.guanhuaiclient.entity.PostPayMethodVirtualCoin
import com.brineno.guanhuaiclient.entity.StorePayMethod
import com.brineno.guanhuaiclient.entity.StoreStateEntity
import com.brineno.guanhuaiclient.entity.UserPayResultEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

class OneNewsOneShopPayCodePresenter : BasePresenter<OneNewsOneShopPayCodeView>() {

    /**
     * Fetches the payment methods, but calls data only when payOrder has at least one entry. Both
     * an empty list and an API error end in the same error() call, so the caller cannot tell them
     * apart.
     */
    fun getPayMethodList(
        data: (PayMethodEntity) -> Unit = {},
        error: () -> Unit = {}
    ) {
        apiService.getPayMethodList()
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<PayMethodEntity>() {
                override fun onSuccess(result: PayMethodEntity) {
                    showContent()
                    // An empty payOrder counts as failure even though the request succeeded, so
                    // callers never receive an entity with no methods.
                    if (result.payOrder.isEmpty()){
                        error()
                    }else{
                        data(result)
                    }
                }

                override fun onError(e: ApiException?) {
                    showError(e)
                    error()
                }

                // Nothing happens here, so any loading indicator shown before this call stays up
                // unless the caller dismisses it.
                override fun finished(isSuccess: Boolean) {

                }
            })
    }

    /**
     * Sends the chosen payment setting and reads the returned list back through the same
     * empty-payOrder check as getPayMethodList.
     */
    fun setPayMethodList(
        param: PostPayMethodVirtualCoin,
        data: (PayMethodEntity) -> Unit = {},
        error: () -> Unit = {}
    ) {
        apiService.setPayMethodList(param)
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<PayMethodEntity>() {
                override fun onSuccess(result: PayMethodEntity) {
                    showContent()
                    if (result.payOrder.isEmpty()){
                        error()
                    }else{
                        data(result)
                    }
                }

                override fun onError(e: ApiException?) {
                    showError(e)
                    error()
                }

                override fun finished(isSuccess: Boolean) {
                    // The safe call skips dismissal once the view has been detached. This runs in
                    // the finished callback, which ApiCallBack passes an isSuccess flag to.
                    mView?.dissMissLoad()
                }
            })
    }

    /**
     * Requests a new code of the given qrcodeType. There is no error lambda, so the caller learns
     * of a failure only through showError.
     */
    fun createCode(qrcodeType: Int, data: (NewCodeEntity) -> Unit = {}) {
        apiService.createNewCode(qrcodeType)
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<NewCodeEntity>() {
                override fun onSuccess(result: NewCodeEntity) {
                    showContent()
                    data(result)
                }

                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {
                    mView?.dissMissLoad()
                }
            })
    }



    /**
     * Forwards the code string to the server and passes the resulting payment result to data.
     * Failure reaches the caller only through showError.
     */
    fun userNotify(
        code: String,
        data: (UserPayResultEntity) -> Unit = {}
    ) {
        apiService.userNotify(code)
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<UserPayResultEntity>() {
                override fun onSuccess(result: UserPayResultEntity) {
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

    fun cancelOrder(storeToken:String,text:String,data:(StoreStateEntity)->Unit={}) {
        // The reason text travels as a one-entry map under the key "text", together with the store
        // token.
        apiService.cancelOrder(storeToken, ArrayMap<String,Any>().apply { put("text", text) })
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StoreStateEntity>() {
                override fun onSuccess(result: StoreStateEntity) {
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

    fun selectIsWithoutCodePay(storeToken: String,data: (StorePayMethod) -> Unit = {}){
        // The !! throws a NullPointerException right away, before any subscription, if the service
        // method returns null.
        apiService.selectIsWithoutCodePay(storeToken)!!
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StorePayMethod>() {
                override fun onSuccess(result: StorePayMethod) {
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
