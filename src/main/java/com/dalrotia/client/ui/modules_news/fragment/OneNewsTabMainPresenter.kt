/*
 * Fetches the weather for a location string and hands it to a lambda. The view interface is never
 * called.
 */
package com.dalrotia.client.ui.modules_news.fragment

import com.brineno.guanhuaiclient.entity.WeatherEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

/** The double-page plate's header: the weather at a location ("lat:lng"). */
class OneNewsTabMainPresenter : BasePresenter<OneNewsTabMainView>() {
    fun getWeatherInfo(location: String, success: (WeatherEntity) -> Unit) {
        // The location goes to the server unchanged. Failures are swallowed, so success never runs
        // and the header keeps whatever it showed before.
        apiService.getWeatherInfo(location)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<WeatherEntity>() {
                override fun onSuccess(data: WeatherEntity) {
                    success(data)
                }

                override fun onError(e: ApiException) {}

                override fun finished(isFinished: Boolean) {}
            })
    }
}
