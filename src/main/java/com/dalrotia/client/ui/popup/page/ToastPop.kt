package com.dalrotia.client.ui.popup.page

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R

<<<<<<< HEAD
/**
 * Shows a message until its button is tapped.
 */
class ToastPop(context: Context, private val message: String) : CenterPopupView(context) {
=======
/** A message with one button that closes it. */
class ToastPop(context: Context, private val msg: String) : CenterPopupView(context) {
>>>>>>> main

    override fun getImplLayoutId(): Int = R.layout.popup_toast

    override fun onCreate() {
        super.onCreate()
<<<<<<< HEAD
        findViewById<TextView>(R.id.tv_message).text = message
=======
        findViewById<TextView>(R.id.tv_content).text = msg
>>>>>>> main
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
