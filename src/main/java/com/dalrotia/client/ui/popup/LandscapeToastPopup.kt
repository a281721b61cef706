package com.dalrotia.client.ui.popup

import android.content.Context
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A message in the middle of a landscape screen, closed by its button.
 */
class LandscapeToastPopup(context: Context, private val message: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_landscape_toast

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = message
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
