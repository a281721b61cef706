/*
 * Shows a weather tile. On construction it sets margins and a rounded white background, then
 * requests weather for a fixed location string. The first result fills the icon, temperature and
 * description. The fetched WeatherEntity is also stored in AppInfoUtils.weatherEntity. The
 * request's Disposable is kept in mCompositeDisposable through addDisposable only while the
 * network is available. setData is empty, so WidgetData never changes the tile.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WeatherEntity
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutFdWeatherWidgetBinding
import com.dalrotia.client.ext.switchToMarginMode
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.RongYunUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FdWeatherWidget(context: Context, private val widgetData: BaseWidgetData) : BaseWidget<LayoutFdWeatherWidgetBinding>(context, widgetData) {
    /**
     * Stays null until the first request subscribes. addDisposable creates it then and replaces it
     * once disposed.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    init {
        if ("com.norririx.forum" == "com.norririx.forum") {
            binding.root.switchToMarginMode(15f, 10f, 15f, 0f)
            binding.root.setBackgroundResource(R.drawable.bg_button_fill_white_radius10)
        }
        // The request starts inside init, so it runs as soon as the widget is built. doOnSubscribe
        // hands its Disposable to addDisposable at subscribe time.
        RongYunUtils.getApiService()
            .getWeatherInfo("31.88:117.47")
            .doOnSubscribe(this::addDisposable)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<WeatherEntity>() {
                override fun finished(success: Boolean) {

                }

                override fun onSuccess(weatherEntity: WeatherEntity) {
                    val results = weatherEntity.results
                    // Only the first result is used. A null or empty list, or a null now, leaves
                    // the views and AppInfoUtils.weatherEntity untouched.
                    if (results != null && results.size > 0) {
                        val now = results[0].now
                        if (now != null) {
                            // Builds the drawable name from the condition code, so code 4 gives
                            // "weather_4". getIdentifier returns 0 when no drawable of that name
                            // exists in the package.
                            val imgId = resources.getIdentifier("weather_${now.code}", "drawable", context.packageName)
                            GlideEngine.instance.loadPhotoByRes(context, imgId, binding.weatherImg)
                            binding.weatherTemperature.text = now.temperature
                            binding.weatherText.text = now.text
                            AppInfoUtils.weatherEntity = weatherEntity
                        }
                    }
                }

                // Failures are ignored, and the views keep their layout defaults.
                override fun onError(throwable: ApiException?) {

                }

            })
    }

    fun addDisposable(disposable: Disposable?) {
        // A disposed CompositeDisposable disposes anything added to it, so a new one is made
        // instead of reusing it.
        if (mCompositeDisposable == null || mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable = CompositeDisposable()
        }

        // With no network, a short toast is shown and the Disposable is not kept. Otherwise it is
        // added, and a null disposable throws at the !!.
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.showShort("网络貌似有些问题，刷新重试")
        } else {
            mCompositeDisposable!!.add(disposable!!)
        }
    }

    override fun setData(data: WidgetData) {

    }
}
