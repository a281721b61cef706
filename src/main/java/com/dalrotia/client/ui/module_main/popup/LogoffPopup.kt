package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Warns that deleting the account removes it for good; confirming closes the popup and runs
 * onLogoff.
 */
class LogoffPopup(context: Context, private val onLogoff: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_logoff

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onLogoff()
        }
    }
}
