/*
 * Every request follows one shape: the subscription goes to addDisposable, RxScheduler.sync() is
 * applied, and the outcome goes to NewMediaView or to a lambda from the caller. The list requests
 * and saveKeyword report errors through showError. saveOrUpdate, addSaveall, createProIns and
 * selfApprove instead call dissMissLoad and toast, so a failed step clears the view's loading
 * state. Uploads wrap OkHttpNet's upload in an Observable and answer with a JSON string.
 */
package com.dalrotia.client.ui.module_province.cb

import com.brineno.guanhuaiclient.entity.ContentInfo
import com.brineno.guanhuaiclient.entity.ContentRequest
import com.brineno.guanhuaiclient.entity.CreateProIns
import com.brineno.guanhuaiclient.entity.KeyResponse
import com.brineno.guanhuaiclient.entity.SaveOrUpdateResponse
import com.brineno.guanhuaiclient.entity.SubjectResponse
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.UpdateZt
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import com.dalrotia.client.util.AppInfoUtils
import io.reactivex.Observable
import org.json.JSONObject
import java.io.File

/**
 * Requests of the three editors: the pickers' lists (columns, topics, keywords), file uploads and
 * the submit chain saveOrUpdate → addSaveall + updateZt → createProIns or selfApprove. Paths of the
 * edit platform are appended to its baseUrl.
 */
class NewMediaPresenter : BasePresenter<NewMediaView>() {

    //推送栏目
    fun getUserPlateScopeTreeList(cbToken: String) {
        // cbToken is passed twice, around the official id from AppInfoUtils; the reply goes
        // unchanged to getUserPlateScopeSuccess.
        apiService.getUserPlateScopeTreeList(cbToken, AppInfoUtils.officialId, cbToken)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }
                override fun onSuccess(data: SuccessData) {
                    mView?.getUserPlateScopeSuccess(data)
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //专题
    fun getSubjectListType() {
        // Sends an empty parameter map.
        apiService.getSubjectListType(HashMap<String, Any>())
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SubjectResponse>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }
                override fun onSuccess(data: SubjectResponse) {
                    mView?.getSubjectListSuccess(data)
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //关键词
    fun getKeyword() {
        // The arguments 1 and 100 are fixed on every call.
        apiService.getKeyword(1, 100)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<KeyResponse>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }
                override fun onSuccess(data: KeyResponse) {
                    mView?.getKeywordSuccess(data)
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * Adds keyName under appId at baseUrl's cms_keyword/add path. function runs only on success,
     * and it ignores the reply, even a null one.
     */
    fun saveKeyword(baseUrl: String, cbToken: String, appId: String, keyName: String, function: () -> Unit) {
        val params = HashMap<String, String>()
        params["keyName"] = keyName
        params["appId"] = appId
        apiService.saveKeyword(cbToken, params, "$baseUrl/api/system/cms_keyword/add")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData?>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }
                override fun onSuccess(data: SuccessData?) {
                    function()
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /** Uploads a file; type says where the editor puts it (0 body, 1 cover, 2 share image, 3 video). */
    fun obsUploadFile(type: Int, name: String, file: File) {
        // The view gets type and name back with the result, so it can tell uploads apart.
        upload(type, file) { mView?.obsUploadFile(type, name, it) }
    }

    /** Uploads the image of a picture-set row; tag names the row. */
    fun obsUploadFileForBX(tag: Int, name: String, file: File) {
        // The name "img" uploads as type 1 and any other name as type 3; tag comes back unchanged.
        upload(if (name == "img") 1 else 3, file) { mView?.obsUploadFileForBX(tag, name, it) }
    }

    /**
     * The upload call runs only when subscribed. An empty URL or any error toasts 上传失败. A URL u is
     * handed on as {"url":"u"}.
     */
    private fun upload(type: Int, file: File, done: (String) -> Unit) {
        Observable.fromCallable { OkHttpNet.getInstance().upload(type.toString(), file) }
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe({ url ->
                if (url.isEmpty()) toastMsg("上传失败") else done(JSONObject().put("url", url).toString())
            }, { toastMsg("上传失败") })
    }

    fun saveOrUpdate(cbToken: String, appId: String, request: ContentRequest, baseUrl: String, path: String) {
        // The address is baseUrl plus path, so the caller picks the endpoint; cbToken and appId go
        // as separate arguments.
        apiService.saveOrUpdate(cbToken, appId, baseUrl + path, request)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SaveOrUpdateResponse?>() {
                override fun onError(e: ApiException?) {
                    mView?.dissMissLoad()
                    toast(e)
                }
                override fun onSuccess(data: SaveOrUpdateResponse?) {
                    // Only a non-null reply reaches saveOrUpdateSuccess; a null reply calls
                    // nothing.
                    data?.let { mView?.saveOrUpdateSuccess(it) }
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //推送到栏目
    fun addSaveall(cbToken: String, appId: String, list: List<ContentInfo>, baseUrl: String) {
        // Here appId travels in the query string; list holds the column entries the content is
        // pushed to.
        apiService.addSaveall(cbToken, "$baseUrl/api/product/cmsContentSection/addSaveall?appId=$appId", list)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                override fun onError(e: ApiException?) {
                    mView?.dissMissLoad()
                    toast(e)
                }
                override fun onSuccess(data: SuccessData) {
                    // The reply goes unchanged to addSaveallSuccess.
                    mView?.addSaveallSuccess(data)
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //更新专题
    fun updateZt(cbToken: String, updateZt: UpdateZt, baseUrl: String) {
        // No appId is sent; the topic update carries only the token and the body.
        apiService.updateZt(cbToken, "$baseUrl/api/product/cmsContentSubject/updateZt", updateZt)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                // Errors toast without dissMissLoad, and success calls nothing, so no view
                // callback follows this request.
                override fun onError(e: ApiException?) {
                    toast(e)
                }
                override fun onSuccess(data: SuccessData) {
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //提交审核
    fun createProIns(cbToken: String, appId: String, createProIns: CreateProIns, baseUrl: String) {
        // Starts the review of the content described by createProIns, with appId in the query;
        // success goes to createProInsSuccess.
        apiService.createProIns(cbToken, "$baseUrl/api/product/cmsContent/startProIns?appId=$appId", createProIns)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                override fun onError(e: ApiException?) {
                    mView?.dissMissLoad()
                    toast(e)
                }
                override fun onSuccess(data: SuccessData) {
                    mView?.createProInsSuccess(data)
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //无需审核，直接通过
    fun selfApprove(baseUrl: String, cbToken: String, contentId: String, function: (SuccessData) -> Unit) {
        // Only contentId is sent with the token; the reply goes to the caller's function, not to
        // the view.
        val params = HashMap<String, String>()
        params["contentId"] = contentId
        apiService.selfApprove(cbToken, params, "$baseUrl/api/product/cmsContent/selfApprove")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                override fun onError(e: ApiException?) {
                    mView?.dissMissLoad()
                    toast(e)
                }
                override fun onSuccess(data: SuccessData) {
                    function(data)
                }
                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
