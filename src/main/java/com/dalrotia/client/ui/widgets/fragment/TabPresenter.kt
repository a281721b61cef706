/*
 * Loads a channel's content for a TabFragmentView. getAdvInfo fetches the ads and hands them to a
 * callback, and listForNewsByChannelId fetches one page of rows and pushes it to the view. Two
 * fields carry state between calls: pageNum is the last page that loaded, and inTwoNewsGrid
 * records whether the first page ended in a two-per-row section, which sends each later page to
 * addTwoNewsData instead of addData. Only a first load sets inTwoNewsGrid.
 */
package com.dalrotia.client.ui.widgets.fragment

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.BaseApiData
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.util.AppInfoUtils

/**
 * A channel's rows, page by page: page 1 is the channel's ads followed by its first rows; a next
 * page goes on the list, or into the two-per-row grid when the rows so far end with one.
 */
class TabPresenter : BasePresenter<TabFragmentView>() {
    /**
     * This starts at 1 and moves only on success, so a failed load-more asks for the same page
     * again.
     */
    private var pageNum = 1
    private var inTwoNewsGrid = false

    /** The channel's ads; none when the request fails. */
    fun getAdvInfo(channelId: String?, columnId: String?, success: (ArrayList<BaseWidgetData>) -> Unit) {
        val params = ArrayMap<String, Any>()
        // Null ids are sent as empty strings rather than being left out.
        params["channelId"] = channelId ?: ""
        params["columnId"] = columnId ?: ""
        apiService.getAdvInfo(params)
            .doOnSubscribe(this::addDisposable)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<BaseWidgetData>>() {
                override fun onSuccess(data: ArrayList<BaseWidgetData>) {
                    success(data)
                }

                override fun onError(e: ApiException) {
                    // On failure the callback still runs, with an empty list.
                    success(arrayListOf())
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    fun listForNewsByChannelId(
        adList: ArrayList<BaseWidgetData>?, channelId: String?, columnId: String?,
        isLoadMore: Boolean, channelType: String?
    ) {
        // For example, after page 2 has loaded, a load-more asks for page 3; a refresh always asks
        // for page 1.
        val page = if (isLoadMore) pageNum + 1 else 1
        apiService.listForNewsByChannelId(channelId ?: "", page.toString(), AppInfoUtils.getAppPageSize().toString(), columnId ?: "")
            .doOnSubscribe(this::addDisposable)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<BaseApiData<ArrayList<BaseWidgetData>>>() {
                override fun onSuccess(data: BaseApiData<ArrayList<BaseWidgetData>>) {
                    // This is recorded before the view is told; a refresh resets it to 1.
                    pageNum = page
                    val rows = data.data ?: arrayListOf()
                    if (isLoadMore) {
                        if (inTwoNewsGrid) mView?.addTwoNewsData(rows) else mView?.addData(rows)
                        // A load-more neither checks for an empty page nor updates inTwoNewsGrid.
                        return
                    }
                    // Only the last row decides: if the first page ends with a SECTION_TWO_PER_ROW
                    // row, later pages continue that grid.
                    inTwoNewsGrid = rows.lastOrNull()?.sectionType == UiWidgetFactory.SECTION_TWO_PER_ROW
                    // Ads come first and rows after them, in a new list, so adList itself is not
                    // changed.
                    val all = ArrayList<BaseWidgetData>(adList ?: arrayListOf())
                    all.addAll(rows)
                    // The page shows as empty only when there are neither ads nor rows.
                    if (all.isEmpty()) {
                        mView?.showEmpty(null)
                    } else {
                        mView?.initData(all)
                    }
                }

                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }
}
