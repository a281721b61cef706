/*
 * Shows msg in full under a fixed 店铺公告 heading in a centred popup built in code, with no layout
 * resource and no buttons.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/** A shop notice in full. */
class ShopAnnouncePopup(context: Context, private val msg: String) : CenterPopupView(context) {
    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 40, 40, 40)
        }
        box.addView(TextView(context).apply { text = "店铺公告"; textSize = 17f; setTextColor(Color.BLACK) })
        box.addView(TextView(context).apply { text = msg; setTextColor(Color.DKGRAY) })
        // The box fills the width and wraps its height, centred. A long message only grows the
        // box, since nothing here scrolls.
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
