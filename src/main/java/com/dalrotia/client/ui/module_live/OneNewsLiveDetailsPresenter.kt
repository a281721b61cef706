/*
 * Serves a live room's page: getLiveDetail fetches the room and hands it to the caller's callback,
 * and postLiveAppoint sends a booking built from a LiveAppointEntity. Both requests register their
 * subscription through addDisposable and run through RxScheduler.sync(). A failure is toasted and
 * never reported to the caller.
 */
package com.dalrotia.client.ui.module_live

import com.brineno.guanhuaiclient.entity.LiveAppointEntity
import com.brineno.guanhuaiclient.entity.LiveDetailEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

/**
 * Loads a live room and books it.
 */
class OneNewsLiveDetailsPresenter : BasePresenter<OneNewsLiveDetailsView>() {

    /** A live room's status as the server numbers it. */
    enum class LiveState(val value: Int) {
        /**
         * Each constant carries its server number in value, and these numbers equal the ordinals.
         */
        LIVE_PREVIEW(0), LIVE_START(1), LIVE_END(2), LIVE_REPLAY(3)
    }

    fun getLiveDetail(liveId: String?, callback: (LiveDetailEntity) -> Unit) {
        // Only a success reaches callback; on failure the error is toasted and callback never
        // runs, so a caller waiting on it hears nothing.
        apiService.getLiveDetail(liveId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<LiveDetailEntity>() {
                override fun onSuccess(t: LiveDetailEntity) {
                    callback(t)
                }

                override fun onError(e: ApiException?) {
                    toast(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun postLiveAppoint(appoint: LiveAppointEntity) {
        val params = HashMap<String, String>()
        // Null id, gxlTitle, title or userId go out as empty strings, so every key is always in
        // the form.
        params["liveId"] = appoint.id ?: ""
        params["status"] = appoint.status.toString()
        params["gxlTitle"] = appoint.gxlTitle ?: ""
        params["title"] = appoint.title ?: ""
        params["userId"] = appoint.userId ?: ""
        apiService.addLive(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                // The server's reply is not read; a success leaves the page as it is, and only a
                // failure shows, as a toast.
                override fun onSuccess(t: String) {
                }

                override fun onError(e: ApiException?) {
                    toast(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
