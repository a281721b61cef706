/*
 * Lists the guarantees in a bottom sheet built in code. A fixed 服务保障 heading comes first, then
 * each guarantee's name in black above its description in grey. Nothing in it is clickable.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.lxj.xpopup.core.BottomPopupView

/** A product's service guarantees, each with its description. */
class ProductServicePopup(context: Context, private val list: List<ProductDetailData.ServiceGuarantee>) :
    BottomPopupView(context) {
    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // The padding is in raw pixels, not dp.
            setPadding(40, 40, 40, 40)
        }
        box.addView(TextView(context).apply { text = "服务保障"; textSize = 17f; setTextColor(Color.BLACK) })
        // An empty list leaves only the heading.
        list.forEach {
            box.addView(TextView(context).apply { text = it.name; setTextColor(Color.BLACK) })
            box.addView(TextView(context).apply { text = it.description; setTextColor(Color.DKGRAY) })
        }
        // The box fills the width, and its height fits the content.
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
