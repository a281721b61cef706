package com.dalrotia.client.ui.module_shop.ui.business

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView

/** Told whether the buyer goes on to the delivery addresses or to the pickup points. */
interface OnActionListener {
    fun onAddress()

    fun onPickup()
}

/**
 * Where the business shop's goods go: the shop's receive-way codes decide the choices, "3" the
 * delivery addresses and "2" the pickup points, as the page's address icon does.
 */
class ShopActionPopup(
    context: Context,
    private val shopReceiveWay: String,
    private val listener: OnActionListener
) : BottomPopupView(context) {

    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 20, 40, 20)
        }
        val ways = shopReceiveWay.split(",")
        if ("3" in ways) box.addView(choice("收货地址") { listener.onAddress() })
        if ("2" in ways) box.addView(choice("自提点") { listener.onPickup() })
        addView(box)
    }

    private fun choice(name: String, action: () -> Unit) = TextView(context).apply {
        text = name
        setTextColor(Color.DKGRAY)
        setPadding(0, 24, 0, 24)
        setOnClickListener {
            dismiss()
            action()
        }
    }
}
