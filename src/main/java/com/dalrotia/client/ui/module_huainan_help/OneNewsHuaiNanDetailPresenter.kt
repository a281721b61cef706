/*
 * Fetches a shared item, a disclosure, or a disclosure's replies for the help detail page. Each
 * call hands its answer straight to the callback it is given instead of the view. All three go
 * through the private send helper, which tracks the subscription, applies RxScheduler.sync(),
 * passes success to the callback and shows a toast on error.
 */
package com.dalrotia.client.ui.module_huainan_help

import com.brineno.guanhuaiclient.entity.DisclosureEntity
import com.brineno.guanhuaiclient.entity.ReplyEntity
import com.brineno.guanhuaiclient.entity.ReplyInfoEntity
import com.brineno.guanhuaiclient.entity.ShareEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import io.reactivex.Observable

/**
 * Loads a shared item, or a disclosure and its published replies.
 */
class OneNewsHuaiNanDetailPresenter : BasePresenter<OneNewsHuaiNanDetailView>() {

    /**
     * The share detail for id; on error the callback is not called.
     */
    fun getShareDetail(id: String, callback: (ShareEntity) -> Unit) {
        apiService.getShareDetail(id).send(callback)
    }

    fun getDisclosureDetail(id: String, callback: (DisclosureEntity) -> Unit) {
        apiService.getDisclosureDetail(id).send(callback)
    }

    /** The first 100 published replies, oldest first as the server keeps them. */
    fun getDisclosureReply(id: String, callback: (List<ReplyEntity>?) -> Unit) {
        // Unwraps the answer and passes info.rows on as it is, so the callback may get null.
        apiService.getDisclosureReply(id, "1", 1, 100).send { info: ReplyInfoEntity -> callback(info.rows) }
    }

    /**
     * The one subscribe path for this presenter: addDisposable receives the subscription as soon
     * as it starts.
     */
    private fun <T> Observable<T>.send(success: (T) -> Unit) {
        doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onSuccess(t: T) {
                    success(t)
                }

                // On error only a toast is shown and success never runs, so callers must not wait
                // on their callback.
                override fun onError(e: ApiException?) {
                    toast(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
