package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/** Shows how many pieces of a product are in the business cart. */
class BusinessCountRulePopup(context: Context, private val quantity: Int, private val name: String) : CenterPopupView(context) {
    override fun onCreate() {
        addView(TextView(context).apply {
            text = "$name\n已选数量：$quantity"
            setPadding(30, 30, 30, 30)
            setBackgroundColor(0xFFFFFFFF.toInt())
            setOnClickListener { dismiss() }
        })
    }
}
