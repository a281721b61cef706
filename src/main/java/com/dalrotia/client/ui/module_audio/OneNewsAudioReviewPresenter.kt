/*
 * Runs the two review requests for the audio screen. Each request registers its disposable with
 * the presenter, uses RxScheduler.sync(), sends errors to showError, and on success calls
 * showContent before invoking the caller's lambda. loadNewsDetail hands the entity back unchanged,
 * while createProIns turns the response's msg into a success flag.
 */
package com.dalrotia.client.ui.module_audio

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import org.json.JSONObject

class OneNewsAudioReviewPresenter : BasePresenter<OneNewsAudioDetailsView>() {

    fun loadNewsDetail(
        id: String?,
        dataObjId:String?,
        data: (ArticleDetailEntity) -> Unit = {}) {
        // The disposable is registered on subscribe so the presenter can release the request.
        apiService
            .getAuditContent(id,dataObjId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArticleDetailEntity>() {
                override fun onError(error: ApiException) {
                    showError(error)
                }

                // The content state is shown before the caller fills the views.
                override fun onSuccess(detail: ArticleDetailEntity) {
                    showContent()
                    data.invoke(detail)
                }

                override fun finished(success: Boolean) {
                }
            })
    }


    fun createProIns(id: String?,
                     dataObjId:String?,
                     isApprove:String,
                     officialId:String,
                     content:String,
                     proInsId:String?,
                     reviewSuccess: (Boolean,String) -> Unit
    ){
        // Null id, dataObjId or proInsId are still added as entries with null values.
        val params= ArrayMap<String,String?>()
        params["id"]=id
        params["dataObjId"]=dataObjId
        params["isApprove"]=isApprove
        params["proInsId"]=proInsId
        params["officialId"]=officialId
        params["content"]=content
        apiService
            .createProIns(params as ArrayMap<String, Any?>)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onError(error: ApiException) {
                    showError(error)
                }

                override fun onSuccess(result: String) {
                    showContent()
                    // The callback runs only when the response has a msg key: {"msg":"审核成功"} gives
                    // (true, "") and {"msg":"X"} gives (false, "X").
                    var resultObject=JSONObject(result)
                    if(resultObject.has("msg")){
                        val msg=resultObject.getString("msg")
                        if(msg=="审核成功"){
                            reviewSuccess(true,"")
                        }else{
                            reviewSuccess(false,msg)
                        }
                    }
                }

                override fun finished(success: Boolean) {
                }
            })
    }

}
