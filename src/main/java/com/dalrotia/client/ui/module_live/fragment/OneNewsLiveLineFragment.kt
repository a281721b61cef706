/*
 * Lists the real-time streams in code, one tappable name per stream. A tap posts a GetLiveUrlEvent
 * with that stream's url and name on the default EventBus, and once the list arrives the first
 * stream is posted as well. A failed request leaves the list empty. The presenter is detached in
 * onDestroyView.
 */
package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brineno.guanhuaiclient.entity.GetLiveUrlEvent
import com.brineno.guanhuaiclient.entity.TextLiveDataEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.IView
import org.greenrobot.eventbus.EventBus

/**
 * The message page of a live room of dataObjId 30: the streams running now; a tap plays one on the
 * page (GetLiveUrlEvent). The first one plays at once.
 */
class OneNewsLiveLineFragment : Fragment() {
    private val presenter = BasePresenter<IView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Asked with fixed arguments 1 and null, so the list does not depend on the fragment's
        // arguments.
        presenter.apiService.getRealTimeStream(1, null)
            .doOnSubscribe { presenter.addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<TextLiveDataEntity>() {
                override fun onSuccess(t: TextLiveDataEntity) {
                    t.data?.forEach { stream ->
                        rows.addView(TextView(context).apply {
                            text = stream.name
                            setPadding(24, 24, 24, 24)
                            setTextColor(0xFF333333.toInt())
                            // Each row captures its own stream, so a tap always posts that
                            // stream's url and name.
                            setOnClickListener { EventBus.getDefault().post(GetLiveUrlEvent(stream.url, stream.name)) }
                        })
                    }
                    // Posted after the rows are added; a null or empty list posts nothing.
                    t.data?.firstOrNull()?.let { EventBus.getDefault().post(GetLiveUrlEvent(it.url, it.name)) }
                }

                override fun onError(e: ApiException?) {
                }

                override fun finished(isFinished: Boolean) {
                }
            })
        return ScrollView(context).apply { addView(rows) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached with the view, since the rows the request fills belong to that view.
        presenter.detachView()
    }
}
