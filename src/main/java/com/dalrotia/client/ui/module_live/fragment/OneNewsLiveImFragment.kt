/*
 * Builds the chat tab in code: a scrolling column of messages and, when the chatStatus argument is
 * 1, a row of quick phrases and an input bar with a send button. On creation it loads the room's
 * chat record and appends each message. A send posts the text with the user's id; once the server
 * accepts it, the input is cleared and the text is appended as the user's own line. The
 * constructor's phrases survive recreation through the saved state, and startDestroy detaches the
 * fragment's own presenter.
 */
package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.ImLiveRoomEntity
import com.brineno.guanhuaiclient.entity.ImTextLiveEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.IView
import com.dalrotia.client.util.LoginUtils

/**
 * The chat tab of a live page (arguments liveId, title, chatStatus, giftStatus, likeStatus): the
 * room's messages; with chatStatus 1 an input, and the quick phrases (speaks) that fill it.
 */
class OneNewsLiveImFragment(private var speaks: List<String> = emptyList()) : Fragment() {
    /**
     * Collects this fragment's request subscriptions through addDisposable until startDestroy
     * detaches it.
     */
    private val presenter = BasePresenter<IView>()
    /**
     * Set in onCreateView; show appends to it and would throw if it ran before that.
     */
    private lateinit var messages: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A recreated fragment is built again with the default empty list, so the phrases come
        // back from the state saved in onSaveInstanceState.
        savedInstanceState?.getStringArrayList("speaks")?.let { speaks = it }
        // Without a liveId, both the record request and every send use an empty id.
        val liveId = arguments?.getString("liveId") ?: ""
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        messages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Width -1 fills the page, and height 0 with weight 1 lets the messages take all the
        // height the phrase row and input bar leave.
        page.addView(ScrollView(context).apply { addView(messages) }, LinearLayout.LayoutParams(-1, 0, 1f))
        // Any other chatStatus, a missing one (getInt gives 0) or no arguments at all leaves the
        // messages read-only.
        if (arguments?.getInt("chatStatus") == 1) {
            val input = EditText(context).apply { hint = "说点什么" }
            val phrases = LinearLayout(context)
            // Blank phrases get no view; a tap replaces the input's text with the phrase and does
            // not send it.
            speaks.filter { it.isNotBlank() }.forEach { phrase ->
                phrases.addView(TextView(context).apply {
                    text = phrase
                    setPadding(16, 8, 16, 8)
                    setOnClickListener { input.setText(phrase) }
                })
            }
            page.addView(phrases)
            val bar = LinearLayout(context)
            // The input takes the bar's free width, and the button keeps its own size.
            bar.addView(input, LinearLayout.LayoutParams(0, -2, 1f))
            bar.addView(Button(context).apply {
                text = "发送"
                setOnClickListener { send(liveId, input) }
            })
            page.addView(bar)
        }
        presenter.apiService.chatRecord(liveId)
            .doOnSubscribe { presenter.addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<ImLiveRoomEntity>>() {
                override fun onSuccess(t: ArrayList<ImLiveRoomEntity>) {
                    // Records are appended in the order the server sends them; a failure shows
                    // nothing.
                    t.forEach { show(it.nickName, it.content) }
                }

                override fun onError(e: ApiException?) {
                }

                override fun finished(isFinished: Boolean) {
                }
            })
        return page
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList, the only list type putStringArrayList takes.
        outState.putStringArrayList("speaks", ArrayList(speaks))
    }

    private fun send(liveId: String, input: EditText) {
        val content = input.text.toString()
        // Blank text is dropped without a request.
        if (content.isBlank()) return
        // A guest is sent to the login page, and the text stays in the input.
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            return
        }
        presenter.apiService.chatRoomSendMessage(ImTextLiveEntity(liveId, LoginUtils.getUserId(), content))
            .doOnSubscribe { presenter.addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(t: String) {
                    // Cleared and echoed only after success, under a fixed name for the user, so a
                    // failed send keeps the text for another try.
                    input.setText("")
                    show("我", content)
                }

                override fun onError(e: ApiException?) {
                    presenter.toast(e)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    private fun show(name: String?, content: String?) {
        messages.addView(TextView(messages.context).apply {
            // A null name or content appears as the text null in the line.
            text = "$name：$content"
            setPadding(24, 12, 24, 12)
            setTextColor(0xFF333333.toInt())
        })
    }

    /** Stops the chat's requests when the live page goes away. */
    fun startDestroy() {
        presenter.detachView()
    }
}
