/*
 * A centred XPopup dialog that asks before logging out. Cancel only closes it.
 */
package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks whether to log out; confirming closes the popup and runs onLogout.
 */
class LogoutPopup(context: Context, private val onLogout: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_logout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // The popup is dismissed before onLogout runs, so it is already closing when the logout
        // request starts.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onLogout()
        }
    }
}
