package com.dalrotia.client.ui.module_shop.popup

import com.dalrotia.client.ext.gotoProductDetailActivity

/** Opens the product page of a cart line. */
object ProductParamsAction {
    fun toProductParams(id: Int?, shopId: String, tg: String?) {
        gotoProductDetailActivity(id, shopId)
    }
}
