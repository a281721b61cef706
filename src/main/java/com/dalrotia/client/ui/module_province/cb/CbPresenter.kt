/*
 * Fetches workbench categories and edit tokens over the network and forwards each success to the
 * attached CbView, while errors go to showError. Each request registers its subscription through
 * addDisposable and runs through RxScheduler.sync before results reach the view.
 */
package com.dalrotia.client.ui.module_province.cb

import com.brineno.guanhuaiclient.entity.CbTokenData
import com.brineno.guanhuaiclient.entity.WorkbenchEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

class CbPresenter :BasePresenter<CbView>(){

    //获取cbtoken
    fun getCbToken(sToken : String,appId:String,url:String){
        val params = mutableMapOf<String, Any?>()
        params["token"] = sToken
        params["appId"] = appId
        // The request URL is the platform URL with "/api/auth/replaceEdit" appended, so a trailing
        // slash on url yields a double slash.
        apiService.replaceEdit(params, "$url/api/auth/replaceEdit")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CbTokenData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }
                override fun onSuccess(data: CbTokenData) {
                    showContent()
                    mView?.getDataSuccess(data)
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }


    //获取工作台
    fun getWorkbench(oaToken: String, tenantId: Int) {
        // Passes oaToken in two argument positions with two empty strings between them.
        apiService.getWorkbench( oaToken,"","",oaToken, tenantId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<WorkbenchEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }
                override fun onSuccess(data: WorkbenchEntity) {
                    showContent()
                    // Only the category list inside the response is handed to the view.
                    mView?.getgetWorkbenchSuccess(
                        data.data.platformCategoryList
                    )

                }
                override fun finished(isFinished: Boolean) {
                }
            })

    }
}
