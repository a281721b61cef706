package com.dalrotia.client.ui.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R

/** How to report illegal and harmful content to the app: its report line, with a button that closes it. */
class FdJubaoPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_toast

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).setText(R.string.report_contact)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
