/*
 * A reusable centred confirm dialog whose four texts and listener are fixed at construction. Each
 * button closes the dialog first and then reports the choice to the listener.
 */
package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R

/** A question with a cancel and a confirm button; an empty title is hidden. */
class NormalConfirmPopup(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val listener: PopConfirmListener,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_normal_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
            // An empty title hides the whole title view, so no blank space is left above the
            // content.
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener {
                // The dismiss comes first. Then the listener's cancel hooks run in a fixed order,
                // onCancel before cancel; the confirm button does the same with onConfirm before
                // confirm.
                dismiss()
                listener.onCancel()
                listener.cancel()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                listener.onConfirm()
                listener.confirm()
            }
        }
    }
}
