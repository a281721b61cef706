package com.dalrotia.client.ui.module_main.fly_card

import com.brineno.guanhuaiclient.entity.FlyCardItem
import com.brineno.guanhuaiclient.entity.ThumbsUpParam
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.net.IView
import com.dalrotia.client.util.AppInfoUtils

/** FlyCardActivity's presenter: a channel's fly cards and a like of one. */
class FlyCardPresenter : BasePresenter<IView>() {

    /** The channel's first page of cards; an empty one shows the empty state. */
    fun getFlyCardList(channelId: String, success: (ArrayList<FlyCardItem>) -> Unit) {
        showLoading()
        apiService.listForFlyingCard(channelId, AppInfoUtils.getAppPageSize(), 1)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<FlyCardItem>>() {
                override fun onSuccess(total: Int, data: ArrayList<FlyCardItem>?) {
                    if (data.isNullOrEmpty()) showEmpty() else showContent()
                    success(data ?: ArrayList())
                }

                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    /** Likes an item through the articles' like endpoint (ContentOperate/ThumbsUp). */
    fun thumbsUp(param: ThumbsUpParam, callback: FlyCardThumbsUpCallback) {
        apiService.thumbsUp(param)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(callback)
    }
}
