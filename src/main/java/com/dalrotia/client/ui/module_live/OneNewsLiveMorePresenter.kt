/*
 * Pages through one live section's list and books lives from it. getSectionInfo remembers in page
 * the last page that arrived, so a load-more asks for the one after it and a refresh starts again
 * at 1. bookLive sends a booking and runs its success callback only once the server accepts it.
 * Both toast failures.
 */
package com.dalrotia.client.ui.module_live

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.AppInfoUtils

/**
 * Pages through one live section: the first page, or the next one when loading more.
 */
class OneNewsLiveMorePresenter : BasePresenter<OneNewsLiveMoreView>() {
    /**
     * The last page that arrived, not the last one asked for: it moves only in onSuccess, so a
     * failed load-more asks for the same page again next time.
     */
    var page = 1

    fun getSectionInfo(sectionId: String?, isLoadMore: Boolean, callback: (BaseWidgetData) -> Unit) {
        // With page 3, a load-more asks for 4 and a refresh asks for 1; page takes that number
        // only after success.
        val pageNum = if (isLoadMore) page + 1 else 1
        val params = HashMap<String, String>()
        params["sectionId"] = sectionId ?: ""
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = AppInfoUtils.getAppPageSize().toString()
        apiService.getSectionInfo(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<BaseWidgetData>() {
                override fun onSuccess(t: BaseWidgetData) {
                    page = pageNum
                    callback(t)
                }

                override fun onError(e: ApiException?) {
                    toast(e)
                    // The callback still runs on failure, with an empty BaseWidgetData, so the
                    // caller hears of every request's end; page stays unchanged.
                    callback(BaseWidgetData())
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /** Books a live of the list for the user; success runs once the server has it. */
    fun bookLive(item: BaseWidgetData, userId: String?, success: () -> Unit) {
        val params = HashMap<String, String>()
        // A null liveId or status in item goes out as an empty string.
        params["liveId"] = item.liveId?.toString() ?: ""
        params["status"] = item.status?.toString() ?: ""
        params["title"] = item.title ?: ""
        params["userId"] = userId ?: ""
        apiService.addLive(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(t: String) {
                    // success runs only here, so the row is marked booked and the calendar event
                    // added only after the server has accepted the booking.
                    success()
                }

                override fun onError(e: ApiException?) {
                    toast(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
