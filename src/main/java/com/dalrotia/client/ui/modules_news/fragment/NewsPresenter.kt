/*
 * Loads a plate's channels and drives the page's loading, empty, content and error states, then
 * serves each channel's columns, the side ads and a channel's first page of rows. Only the channel
 * load changes the page state; the other requests report through view methods or lambdas. A column
 * request answers for every channel it is asked about, even when it fails.
 */
package com.dalrotia.client.ui.modules_news.fragment

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ChannelColumnItem
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.SideAdEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.BaseApiData

/** A plate's page: its channels, their columns, the home channel's rows and the side ad. */
class NewsPresenter : BasePresenter<NewsView>() {
    fun getAllChannel(plateId: String?) {
        // The loading state is replaced by empty, content or error when the reply comes.
        showLoading()
        apiService.getChannelsByPlateId(plateId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<PlateChannelEntity>>() {
                override fun onSuccess(data: ArrayList<PlateChannelEntity>) {
                    // An empty list is still passed on, so the view can clear its channels.
                    if (data.isEmpty()) showEmpty() else showContent()
                    mView?.getChannelsSuccess(data)
                }

                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun finished(isFinished: Boolean) {}
            })
    }

    /** Only a channel whose columns are shown (isShow) asks the server; the others have none. */
    fun getChannelColumns(channelId: String, isShow: Boolean) {
        if (!isShow) {
            // The reply is synchronous here and takes the same view path as a real reply.
            mView?.getChannelColumnsSuccess(channelId, ArrayList())
            return
        }
        apiService.getChannelColumns(channelId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<ChannelColumnItem>>() {
                override fun onSuccess(data: ArrayList<ChannelColumnItem>) {
                    mView?.getChannelColumnsSuccess(channelId, data)
                }

                override fun onError(e: ApiException) {
                    // Errors are reported as an empty list, so the view cannot tell a failure from
                    // a channel that has no columns.
                    mView?.getChannelColumnsSuccess(channelId, ArrayList())
                }

                override fun finished(isFinished: Boolean) {}
            })
    }

    fun getSideAdList(success: (ArrayList<SideAdEntity>) -> Unit) {
        // The request body holds one fixed appId entry. A failure calls nothing, so the lambda
        // only runs with data.
        apiService.sideAdvertisement(hashMapOf("appId" to "365"))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<SideAdEntity>>() {
                override fun onSuccess(data: ArrayList<SideAdEntity>) {
                    success(data)
                }

                override fun onError(e: ApiException) {}

                override fun finished(isFinished: Boolean) {}
            })
    }

    /** The first page of a channel's rows; null when the request fails. */
    fun listForNewsByChannelId(channelId: String?, success: (ArrayList<BaseWidgetData>?) -> Unit) {
        // The page is always "1"; no later pages are requested here.
        apiService.listForNewsByChannelId(channelId, "1")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<BaseApiData<ArrayList<BaseWidgetData>>>() {
                override fun onSuccess(data: BaseApiData<ArrayList<BaseWidgetData>>) {
                    success(data.data)
                }

                override fun onError(e: ApiException) {
                    // null tells the caller the request failed, as opposed to an empty first page.
                    success(null)
                }

                override fun finished(isFinished: Boolean) {}
            })
    }
}
