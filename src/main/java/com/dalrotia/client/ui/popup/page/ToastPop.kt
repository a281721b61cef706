/*
 * Shows the given message in the popup_toast layout, which FdJubaoPopup also uses, with one button
 * that dismisses it.
 */
package com.dalrotia.client.ui.popup.page

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R

/** A message with one button that closes it. */
class ToastPop(context: Context, private val msg: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_toast

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = msg
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
