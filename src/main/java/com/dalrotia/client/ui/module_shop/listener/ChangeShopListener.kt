package com.dalrotia.client.ui.module_shop.listener

import com.brineno.guanhuaiclient.entity.ShopInfoItem

/** Told which shop the buyer switched to. */
interface ChangeShopListener {
    fun onSelectShop(item: ShopInfoItem)
}
