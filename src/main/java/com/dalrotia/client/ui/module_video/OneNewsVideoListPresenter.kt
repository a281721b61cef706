package com.dalrotia.client.ui.module_video

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.TaskResultEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.entity.IApiData
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.BaseApiData

/**
 * The video list screens' requests: an article video's detail, the related videos page by page,
 * the visit record, the user's points for a view, and the user's like and collection of an item
 * (asked, and set). The data callbacks run only on success.
 */
class OneNewsVideoListPresenter : BasePresenter<OneNewsVideoListView>() {
    private var page = 1

    fun loadNewsDetail(id: String?, dataObjId: String?, data: (ArticleDetailEntity) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["id"] = id ?: ""
        params["dataObjId"] = dataObjId ?: ""
        apiService.getArticleDetail(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack(data))
    }

    /** The videos related to the article id, the first page or the next one. */
    fun pageContentByCondition(keywords: String, id: String?, isLoadMore: Boolean, data: (ArrayList<BaseWidgetData>) -> Unit) {
        page = if (isLoadMore) page + 1 else 1
        apiService.pageContentByCondition(keywords, page, id ?: "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack<BaseApiData<ArrayList<BaseWidgetData>>> { data(it.data ?: arrayListOf()) })
    }

    /** The visit of an item from enterTime until now; type 2 for an item opened from a web page, else 1. */
    fun addInterviewRecord(id: Int, dataObjId: Int, enterTime: Long, type: Int) {
        val params = ArrayMap<String, Any>()
        params["contId"] = id
        params["dataObjId"] = dataObjId
        params["enterTime"] = enterTime
        params["outTime"] = System.currentTimeMillis()
        params["type"] = type
        apiService.addInterviewRecord(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack<String> { })
    }

    fun addAppUserIntegral(id: String?, type: String, data: (TaskResultEntity) -> Unit) {
        val params = ArrayMap<String, Any>()
        params["contId"] = id ?: ""
        params["type"] = type
        apiService.addAppUserIntegral(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack(data))
    }

    /** Whether the user liked the item: the answer's data is null when not. */
    fun isLike(id: String?, dataObjId: String?, data: (IApiData<String>?) -> Unit) {
        apiService.articleIsLike(hashMapOf("contId" to (id ?: ""), "dataObjId" to (dataObjId ?: ""), "appId" to "365"))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack<String> { data(state(it)) })
    }

    /** Whether the user collected the item: the answer's data is null when not. */
    fun isCollect(id: String?, dataObjId: String?, data: (IApiData<String>?) -> Unit) {
        apiService.articleIsCollect(hashMapOf("contId" to (id ?: ""), "dataObjId" to (dataObjId ?: ""), "appId" to "365"))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack<String> { data(state(it)) })
    }

    /** Likes the item for the user. */
    fun like(id: String?, dataObjId: String?, data: (String) -> Unit) {
        apiService.articleLike(hashMapOf("contId" to (id ?: ""), "dataObjId" to (dataObjId ?: ""), "objTypeId" to (dataObjId ?: ""), "appId" to "365"))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack(data))
    }

    /** Collects the item for the user, or takes it out of the collection when it is in. */
    fun collect(id: String?, dataObjId: String?, data: (Any) -> Unit) {
        apiService.articleCollect(hashMapOf("contId" to (id ?: ""), "dataObjId" to (dataObjId ?: ""), "appId" to "365"))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack(data))
    }

    /** The server answers true or false; as a state, false is no data. */
    private fun state(answer: String?): IApiData<String> = object : IApiData<String> {
        override fun getCode() = "0"
        override fun getMsg() = ""
        override fun getData() = answer?.takeIf { it == "true" }
    }

    private fun <T> callBack(data: (T) -> Unit) = object : ApiCallBack<T>() {
        override fun onSuccess(t: T) {
            showContent()
            data(t)
        }

        override fun onError(e: ApiException) {
            showError(e)
        }

        override fun finished(isSuccess: Boolean) {
        }
    }
}
