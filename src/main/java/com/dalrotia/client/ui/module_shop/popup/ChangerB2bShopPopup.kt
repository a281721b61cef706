/*
 * Builds a plain vertical list of the given shops in code, with no layout resource, shown attached
 * to whatever view the caller anchors the popup to. Each row holds one shop; a tap closes the
 * popup and hands that shop to the ChangeShopListener, which does the actual switch.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.ShopInfoItem
import com.dalrotia.client.ui.module_shop.listener.ChangeShopListener
import com.lxj.xpopup.core.AttachPopupView

/** The business shops to switch between, under the shop name; tapping one tells the listener. */
class ChangerB2bShopPopup(
    context: Context,
    private val list: ArrayList<ShopInfoItem>,
    private val listener: ChangeShopListener
) : AttachPopupView(context) {

    override fun onCreate() {
        // The padding is in raw pixels, not dp, so the list looks tighter on denser screens.
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 20, 40, 20)
        }
        list.forEach { shop ->
            box.addView(TextView(context).apply {
                text = shop.name
                setTextColor(Color.DKGRAY)
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // The popup is dismissed before the listener is called.
                    dismiss()
                    listener.onSelectShop(shop)
                }
            })
        }
        addView(box)
    }
}
