/*
 * Presenter for the short-video pager. It builds request parameters, applies RxScheduler.sync to
 * each call and registers every subscription through addDisposable. The two paged loads share one
 * page counter, which setPage sets from outside, so a load-more continues from whatever page the
 * caller last set. Every request goes through callBack: on success it shows content and then
 * forwards the result, on error it shows the error, and finished does nothing.
 */
package com.dalrotia.client.ui.module_video

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ShortVideoEntity
import com.brineno.guanhuaiclient.entity.TaskResultEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.BaseApiData
import com.dalrotia.client.util.AppInfoUtils

/**
 * The short-video pager's requests: an item's detail (for sharing), the user's points for a view,
 * and further pages of the channel the pager was opened from, continuing after the page the grid
 * had reached. The data callbacks run only on success.
 */
class OneNewsShootDetailsPresenter : BasePresenter<OneNewsVideoListView>() {
    /**
     * Shared by pageSmallChannel and listForNewsByChannelId, so whichever of them runs advances
     * the same counter.
     */
    private var page = 1

    fun setPage(page: Int) {
        this.page = page
    }

    fun loadNewsDetail(id: String?, dataObjId: String?, data: (ArticleDetailEntity) -> Unit) {
        val params = ArrayMap<String, Any>()
        // Null ids are sent as empty strings rather than left out.
        params["id"] = id ?: ""
        params["dataObjId"] = dataObjId ?: ""
        apiService.getArticleDetail(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack(data))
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

    fun pageSmallChannel(channelId: String?, sortType: Int, isLoadMore: Boolean, data: (ShortVideoEntity) -> Unit) {
        // The counter moves before the request and is not rolled back on error. For example, page
        // 3 plus a failed load-more leaves page 4, so the next load-more asks for page 5.
        page = if (isLoadMore) page + 1 else 1
        // Page and page size are passed as strings, and the last argument is passed empty.
        apiService.pageSmallChannel(channelId ?: "", sortType, "$page", "${AppInfoUtils.getAppPageSize()}", "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack<ShortVideoEntity?> { data(it ?: ShortVideoEntity()) })
    }

    fun listForNewsByChannelId(channelId: String?, isLoadMore: Boolean, data: (ArrayList<BaseWidgetData>) -> Unit) {
        page = if (isLoadMore) page + 1 else 1
        // Null data is handed to the caller as an empty list.
        apiService.listForNewsByChannelId(channelId ?: "", "$page", "${AppInfoUtils.getAppPageSize()}", "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callBack<BaseApiData<ArrayList<BaseWidgetData>>> { data(it.data ?: arrayListOf()) })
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
