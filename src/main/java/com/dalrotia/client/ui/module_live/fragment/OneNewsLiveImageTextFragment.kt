/*
 * Builds the picture-text tab in code: a scrolling column that, once the posts for the liveId
 * argument arrive, gets for each post a text block of its time and content followed by its images.
 * Images come from the post's comma-separated imgUrls and load through GlideEngine. A failed
 * request leaves the column empty. The presenter is detached in onDestroyView.
 */
package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brineno.guanhuaiclient.entity.ImageTextLiveEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.IView
import com.dalrotia.client.other.GlideEngine

/**
 * The picture-text tab of a live page (argument liveId): the reporters' posts, time, text and
 * images.
 */
class OneNewsLiveImageTextFragment : Fragment() {
    /**
     * Collects the posts request through addDisposable; onDestroyView detaches it.
     */
    private val presenter = BasePresenter<IView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val posts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        presenter.apiService.getLiveGraphicByLiveId(arguments?.getString("liveId"))
            .doOnSubscribe { presenter.addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<ImageTextLiveEntity>>() {
                override fun onSuccess(t: ArrayList<ImageTextLiveEntity>) {
                    t.forEach { post ->
                        posts.addView(TextView(context).apply {
                            // A missing time or content becomes empty, and the line break between
                            // them stays.
                            text = "${post.createTime ?: ""}\n${post.content ?: ""}"
                            setPadding(24, 16, 24, 8)
                            setTextColor(0xFF333333.toInt())
                        })
                        // "a,,b" splits into a, an empty entry and b; the blank one is dropped,
                        // giving two images, and a null imgUrls adds none.
                        post.imgUrls?.split(",")?.filter { it.isNotBlank() }?.forEach { url ->
                            val image = ImageView(context)
                            // Full width and a fixed height of 400 pixels, so each image holds a
                            // row of its own even before it loads.
                            posts.addView(image, LinearLayout.LayoutParams(-1, 400))
                            GlideEngine.getInstance().loadPhoto(context, url, image)
                        }
                    }
                }

                override fun onError(e: ApiException?) {
                }

                override fun finished(isFinished: Boolean) {
                }
            })
        // The column is returned at once and filled when the response arrives.
        return ScrollView(context).apply { addView(posts) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached with the view rather than the fragment, since the column the request fills
        // belongs to this view.
        presenter.detachView()
    }
}
