package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.ShopInfoItem
import com.lxj.xpopup.core.BottomPopupView

/**
 * The business (B2B) shops related to a shop: the list is asked for when the popup opens and comes
 * in through setData; tapping one opens its business shop.
 */
class SelectB2bShopPopup(
    context: Context,
    private val shopId: String,
    private val request: ShopListRequest
) : BottomPopupView(context) {

    /** Asks for a shop's related shops; the answer goes to the popup's setData. */
    interface ShopListRequest {
        fun getShopList(shopId: String)
    }

    private lateinit var box: LinearLayout

    override fun onCreate() {
        box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 40, 40, 40)
        }
        box.addView(TextView(context).apply { text = "选择企业店铺"; textSize = 16f; setTextColor(Color.BLACK) })
        addView(box)
        request.getShopList(shopId)
    }

    fun setData(list: ArrayList<ShopInfoItem>) {
        while (box.childCount > 1) box.removeViewAt(1)
        list.forEach { shop ->
            box.addView(TextView(context).apply {
                text = shop.name
                setTextColor(Color.DKGRAY)
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    dismiss()
                    ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopBusinessShopActivity")
                        .withString("shop_id", shop.id.toString())
                        .withSerializable("list", list)
                        .navigation()
                }
            })
        }
    }
}
