/*
 * Centered popup inflated from popup_order_history. It fills the content text and both button
 * labels from its constructor arguments. Either button dismisses the popup and then calls the
 * listener's left or right with the popup itself.
 */
package com.dalrotia.client.ui.module_store.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R
import com.dalrotia.client.ui.popup.page.DefaultListener

/** A notice with a cancel and a confirm button of the caller's words; confirm passes no text. */
class OrderHistoryPop(
    context: Context,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val listener: DefaultListener,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_order_history

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener {
                // Dismiss runs before the callback, so the listener is handed a popup that is
                // already closing.
                dismiss()
                listener.left(this@OrderHistoryPop)
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                listener.right(this@OrderHistoryPop)
            }
        }
    }
}
