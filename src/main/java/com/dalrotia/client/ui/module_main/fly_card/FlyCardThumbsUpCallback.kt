package com.dalrotia.client.ui.module_main.fly_card

import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.net.ApiCallBack

/** A like of the shown card: once the server has it, the card shows itself liked, one more like. */
class FlyCardThumbsUpCallback(private val activity: FlyCardActivity) : ApiCallBack<String>() {
    override fun onSuccess(data: String) {
        activity.mFlyCardItem?.let {
            it.isLike = true
            it.likeNum++
        }
        activity.showCard()
    }

    override fun onError(e: ApiException) {
        activity.toastMessage(e.msg)
    }

    override fun finished(isSuccess: Boolean) {
    }
}
