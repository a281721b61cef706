package com.dalrotia.client.ui.module_video.fragment

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ShortVideoEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.BaseApiData
import com.dalrotia.client.util.AppInfoUtils

/**
 * Loads a short-video channel page by page: a fresh load asks for page 1, a load-more for the
 * page after the last one loaded. The data callbacks run only on success.
 */
class OneNewsShootPresenter : BasePresenter<OneNewsShootView>() {
    /** The last page asked for. */
    var page = 1

    /** Small-video channels (type 1), sorted newest (sortType 1) or hottest (2). */
    fun pageSmallChannel(
        channelId: String?,
        columnId: String?,
        sortType: Int,
        isLoadMore: Boolean,
        data: (ShortVideoEntity) -> Unit
    ) {
        page = if (isLoadMore) page + 1 else 1
        apiService.pageSmallChannel(channelId ?: "", sortType, "$page", "${AppInfoUtils.getAppPageSize()}", columnId ?: "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ShortVideoEntity?>() {
                override fun onSuccess(t: ShortVideoEntity?) {
                    showContent()
                    data(t ?: ShortVideoEntity())
                }

                override fun onError(e: ApiException) {
                    if (isLoadMore) page--
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    /** The other short-video channels: the channel's widget list. */
    fun listForNewsByChannelId(
        channelId: String?,
        columnId: String?,
        isLoadMore: Boolean,
        data: (ArrayList<BaseWidgetData>) -> Unit
    ) {
        page = if (isLoadMore) page + 1 else 1
        apiService.listForNewsByChannelId(channelId ?: "", "$page", "${AppInfoUtils.getAppPageSize()}", columnId ?: "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<BaseApiData<ArrayList<BaseWidgetData>>>() {
                override fun onSuccess(t: BaseApiData<ArrayList<BaseWidgetData>>) {
                    showContent()
                    data(t.data ?: arrayListOf())
                }

                override fun onError(e: ApiException) {
                    if (isLoadMore) page--
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }
}
