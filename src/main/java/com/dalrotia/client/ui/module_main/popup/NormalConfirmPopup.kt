package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * A question with a cancel and a confirm button; either closes the popup, then tells the listener.
 */
class NormalConfirmPopup(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val listener: PopConfirmListener
) : CenterPopupView(context) {

    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 40, 40, 40)
        }
        box.addView(TextView(context).apply { text = title; textSize = 17f; setTextColor(Color.BLACK) })
        box.addView(TextView(context).apply { text = content; setTextColor(Color.DKGRAY) })
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(button(cancelText, Color.GRAY) { dismiss(); listener.onCancel() }, LinearLayout.LayoutParams(0, -2, 1f))
        buttons.addView(button(confirmText, Color.parseColor("#FE6404")) { dismiss(); listener.onConfirm() }, LinearLayout.LayoutParams(0, -2, 1f))
        box.addView(buttons)
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun button(label: String, color: Int, onClick: () -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(color)
        setPadding(0, 30, 0, 10)
        setOnClickListener { onClick() }
    }
}
