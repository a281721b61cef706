package com.dalrotia.client.ui.module_store.popup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Shows a phone number with a call button, which opens the dialer with it; with type 2 the text
 * is an e-mail address and the button opens a mail to it.
 */
class CallPhonePop(context: Context, private val phone: String, private val type: Int = 1) : CenterPopupView(context) {

    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 40, 40, 40)
        }
        box.addView(TextView(context).apply { text = phone; textSize = 18f; setTextColor(Color.BLACK) })
        box.addView(TextView(context).apply {
            text = if (type == 2) "发送邮件" else "呼叫"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#07C160"))
            setOnClickListener {
                dismiss()
                context.startActivity(
                    if (type == 2) Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$phone"))
                    else Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                )
            }
        })
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
