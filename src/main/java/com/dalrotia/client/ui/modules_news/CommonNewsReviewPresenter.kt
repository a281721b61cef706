/*
 * Wraps the network calls of a screen that reviews news content: liking and collecting it, loading
 * content under audit, submitting a review decision, loading related content, and making or
 * querying a transfer. Like and collect calls go through the OkHttpNet singleton and report only
 * through the caller's lambda. The rest subscribe to apiService streams: each subscription is
 * handed to addDisposable, composed with RxScheduler.sync and received by an ApiCallBack whose
 * onSuccess calls showContent before the caller's lambda and whose onError calls showError. The
 * class keeps no fields of its own, and its methods can be called in any order.
 */
package com.dalrotia.client.ui.modules_news

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.QueryTransferResultEntity
import com.brineno.guanhuaiclient.entity.TransferResultEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import org.json.JSONObject

class CommonNewsReviewPresenter : BasePresenter<CommonNewsReviewView>() {

    /**
     * Any successful response counts as a like, and its body is never read, while any failure
     * reports false.
     */
    fun like(contId: String?, objTypeId: String?, likeSuccess: (Boolean) -> Unit) {
        OkHttpNet.getInstance().like(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
            override fun onSuccess(result: String) {
                likeSuccess(true)
            }

            override fun onFailure(message: String) {
                likeSuccess(false)
            }
        })
    }

    /**
     * The like state is read from the boolean "data" field, and a missing or non-boolean field
     * gives false, the same as a failed request.
     */
    fun isLike(contId: String?, objTypeId: String?, likeSuccess: (Boolean) -> Unit) {
        OkHttpNet.getInstance().isLike(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
            override fun onSuccess(result: String) {
                likeSuccess(JSONObject(result).optBoolean("data"))
            }

            override fun onFailure(message: String) {
                likeSuccess(false)
            }
        })
    }

    /**
     * The raw response text goes to success unparsed, and the failure branch calls nothing, so the
     * caller hears back only when the request succeeds.
     */
    fun collect(contId: String?, objTypeId: String?, success: (String) -> Unit) {
        OkHttpNet.getInstance().articleCollect(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
            override fun onSuccess(result: String) {
                success(result)
            }

            override fun onFailure(message: String) {
            }
        })
    }

    /**
     * Parses the response the same way as isLike, so false can mean either "not collected" or a
     * failed request.
     */
    fun isCollect(contId: String?, objTypeId: String?, success: (Boolean) -> Unit) {
        OkHttpNet.getInstance().articleIsCollect(contId, objTypeId, object : OkHttpNet.OkhttpCallback {
            override fun onSuccess(result: String) {
                success(JSONObject(result).optBoolean("data"))
            }

            override fun onFailure(message: String) {
                success(false)
            }
        })
    }

    /**
     * Fetches content under audit by id and dataObjId and hands the entity to data after the view
     * switches to content; the default empty lambda lets a caller rely on that switch alone.
     */
    fun loadNewsDetail(id: String?, dataObjId: String?, data: (article: ArticleDetailEntity) -> Unit = {}) {
        apiService.getAuditContent(id, dataObjId)
                .doOnSubscribe { addDisposable(it) }
                .compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<ArticleDetailEntity>() {
                    override fun onSuccess(result: ArticleDetailEntity) {
                        showContent()
                        data.invoke(result)
                    }

                    override fun onError(e: ApiException) {
                        showError(e)
                    }

                    // Runs once the call ends either way, and mView?. skips the call when no view
                    // is attached.
                    override fun finished(cancelled: Boolean) {
                        mView?.dissMissLoad()
                    }

                })
    }

    /**
     * Submits a review decision, where isApprove, officialId and content describe the verdict and
     * id, dataObjId and proInsId name the record; the three nullable values go into the map as
     * null.
     */
    fun createProIns(id: String?, dataObjId: String?,
                     isApprove: String, officialId: String,
                     content: String,
                     proInsId: String?,
                     reviewSuccess: (Boolean, String) -> Unit) {
        apiService.createProIns(ArrayMap<String, Any?>().apply {
            put("id", id)
            put("dataObjId", dataObjId)
            put("isApprove", isApprove)
            put("proInsId", proInsId)
            put("officialId", officialId)
            put("content", content)
        })
                .doOnSubscribe { addDisposable(it) }
                .compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<String>() {
                    override fun onSuccess(result: String) {
                        showContent()
                        // Only a response that has "msg" reaches reviewSuccess: an exact match
                        // gives (true, ""), and any other text, for example a refusal message,
                        // gives (false, that text) so the caller can show it; with no "msg" the
                        // callback is never called.
                        JSONObject(result).run {
                            if (has("msg")) {
                                val msg = getString("msg")
                                // The server reports a successful review through this message text
                                if (msg == "审核成功") {
                                    reviewSuccess(true, "")
                                } else
                                    reviewSuccess(false, msg)
                            }
                        }
                    }

                    override fun finished(cancelled: Boolean) {
                        mView?.dissMissLoad()
                    }

                    override fun onError(e: ApiException) {
                        showError(e)
                    }
                })
    }


    /**
     * Loads widgets related to contId and delivers the list after showContent.
     */
    fun getRelatedContentList(contId: String, data: (data: ArrayList<BaseWidgetData>) -> Unit = {}) {
        apiService.getRelatedContentList(contId)
                .doOnSubscribe { addDisposable(it) }
                .compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<ArrayList<BaseWidgetData>>() {
                    override fun onError(e: ApiException) {
                        showError(e)
                    }

                    override fun onSuccess(result: ArrayList<BaseWidgetData>) {
                        showContent()
                        data.invoke(result)
                    }

                    // Unlike loadNewsDetail, this finished does not call dissMissLoad.
                    override fun finished(cancelled: Boolean) {

                    }
                })
    }

    /**
     * Takes the same steps as the other loadNewsDetail, but the endpoint comes from baseUrl and
     * also carries appId; the path is appended as is, so baseUrl "host" yields
     * "host/api/app/appAudit/getAuditContent".
     */
    fun loadNewsDetail(baseUrl: String, id: String?, dataObjId: String?, appId: String, data: (article: ArticleDetailEntity) -> Unit = {}) {
        apiService.getAuditContent(baseUrl + "/api/app/appAudit/getAuditContent", id, dataObjId, appId)
                .doOnSubscribe { addDisposable(it) }
                .compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<ArticleDetailEntity>() {
                    override fun onSuccess(result: ArticleDetailEntity) {
                        showContent()
                        data.invoke(result)
                    }

                    override fun onError(e: ApiException) {
                        showError(e)
                    }

                    override fun finished(cancelled: Boolean) {
                        mView?.dissMissLoad()
                    }

                })
    }

    /**
     * Matches the other createProIns in map keys and in how "msg" decides the result, but posts to
     * the path appended to baseUrl.
     */
    fun createProIns(baseUrl: String, id: String?, dataObjId: String?,
                     isApprove: String, officialId: String,
                     content: String,
                     proInsId: String?,
                     reviewSuccess: (Boolean, String) -> Unit) {
        apiService.createProIns(baseUrl + "/api/product/cmsContent/createProIns", ArrayMap<String, Any?>().apply {
            put("id", id)
            put("dataObjId", dataObjId)
            put("isApprove", isApprove)
            put("proInsId", proInsId)
            put("officialId", officialId)
            put("content", content)
        })
                .doOnSubscribe { addDisposable(it) }
                .compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<String>() {
                    override fun onSuccess(result: String) {
                        showContent()
                        JSONObject(result).run {
                            if (has("msg")) {
                                val msg = getString("msg")
                                // The server reports a successful review through this message text
                                if (msg == "审核成功") {
                                    reviewSuccess.invoke(true, "")
                                } else
                                    reviewSuccess.invoke(false, msg)
                            }
                        }
                    }

                    override fun finished(cancelled: Boolean) {
                        mView?.dissMissLoad()
                    }

                    override fun onError(e: ApiException) {
                        showError(e)
                    }
                })
    }


    /**
     * Sends typeId and type as Int values in a non-null map and delivers the TransferResultEntity
     * after showContent.
     */
    fun transfer(
        typeId: Int,
        type: Int,
        data: (data: TransferResultEntity) -> Unit = {}
    ) {
        apiService.transfer(ArrayMap<String, Any>().apply {
            put("typeId", typeId)
            put("type", type)
        })
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<TransferResultEntity>() {
                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun onSuccess(result: TransferResultEntity) {
                    showContent()
                    data.invoke(result)
                }

                // Left empty, so the load indicator is not dismissed here.
                override fun finished(cancelled: Boolean) {

                }
            })
    }

    /**
     * Looks up a transfer by outBillNo, the only key sent, and passes the result entity to data
     * after showContent.
     */
    fun queryTransferResult(
        outBillNo: String,
        data: (data: QueryTransferResultEntity) -> Unit = {}
    ) {
        apiService.queryTransferResult(ArrayMap<String, Any>().apply {
            put("outBillNo", outBillNo)
        })
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<QueryTransferResultEntity>() {
                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun onSuccess(result: QueryTransferResultEntity) {
                    showContent()
                    data.invoke(result)
                }

                // Left empty, so no dissMissLoad call follows this request.
                override fun finished(cancelled: Boolean) {

                }
            })
    }
}
