package com.dalrotia.client.ui.popup.page

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R

/**
 * Shows a message until its button is tapped.
 */
class ToastPop(context: Context, private val message: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_toast

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_message).text = message
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
