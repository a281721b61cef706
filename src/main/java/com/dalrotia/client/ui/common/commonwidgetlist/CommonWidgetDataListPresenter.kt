/*
 * The three public calls differ only in the request they build. load works out the page number,
 * adds the app page size, subscribes through RxScheduler.sync and passes the result to the success
 * or error callback. pageNum is the only shared state and holds the last page that loaded.
 */
package com.dalrotia.client.ui.common.commonwidgetlist

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.BaseApiData
import com.dalrotia.client.util.AppInfoUtils
import io.reactivex.Observable

/**
 * The rows of a channel, a column or a section, page by page: a refresh asks for page 1, a load
 * more for the page after the last one loaded.
 */
class CommonWidgetDataListPresenter : BasePresenter<CommonWidgetDataListView>() {
    private var pageNum = 1

    fun listAnnouncementByChannelId(isLoadMore: Boolean, channelId: Int?, success: (ArrayList<BaseWidgetData>) -> Unit, error: () -> Unit) =
        load(isLoadMore, success, error) { page, size -> apiService.getAnnouncementContent(channelId.toString(), page.toString(), size) }

    fun listAnnouncementByColumnId(isLoadMore: Boolean, columnId: Int?, success: (ArrayList<BaseWidgetData>) -> Unit, error: () -> Unit) =
        load(isLoadMore, success, error) { page, size -> apiService.getAnnouncementContentByColumnId(columnId.toString(), page.toString(), size) }

    /**
     * A null sectionId is sent as 0, and the page size string is turned back into an int for this
     * endpoint.
     */
    fun listAnnouncement(isLoadMore: Boolean, sectionId: Int?, success: (ArrayList<BaseWidgetData>) -> Unit, error: () -> Unit) =
        load(isLoadMore, success, error) { page, size -> apiService.getFixedInfoFlowMore(sectionId ?: 0, page, size.toInt()) }

    private fun load(
        isLoadMore: Boolean, success: (ArrayList<BaseWidgetData>) -> Unit, error: () -> Unit,
        request: (page: Int, size: String) -> Observable<BaseApiData<ArrayList<BaseWidgetData>>>
    ) {
        // pageNum moves only on success, so a failed load more asks for the same page again. From
        // pageNum 2, a load more asks for page 3: success sets pageNum to 3 and failure leaves it
        // at 2. A successful refresh sets it back to 1.
        val page = if (isLoadMore) pageNum + 1 else 1
        // The subscription goes to addDisposable as soon as it is made, so the presenter can
        // dispose of it.
        request(page, AppInfoUtils.getAppPageSize().toString())
            .doOnSubscribe(this::addDisposable)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<BaseApiData<ArrayList<BaseWidgetData>>>() {
                override fun onSuccess(data: BaseApiData<ArrayList<BaseWidgetData>>) {
                    pageNum = page
                    showContent()
                    // Null data becomes an empty list, so the success callback always gets a list.
                    success(data.data ?: arrayListOf())
                }

                override fun onError(e: ApiException) {
                    // Both paths call showContent, so the screen leaves its loading state on
                    // failure too. The caller's error callback decides what else to show.
                    showContent()
                    error()
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }
}
