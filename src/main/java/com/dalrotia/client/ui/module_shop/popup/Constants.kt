package com.dalrotia.client.ui.module_shop.popup

/** Kinds of cart lines. */
object Constants {
    /** tg of a group-buy line, whose product page is found by id2. */
    const val GROUP_BUY = "group_buy"
}
