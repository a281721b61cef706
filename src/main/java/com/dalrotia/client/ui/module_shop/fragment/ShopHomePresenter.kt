package com.dalrotia.client.ui.module_shop.fragment

import com.brineno.guanhuaiclient.entity.ShopHomeNavResponse
import com.dalrotia.client.net.IView
import com.dalrotia.client.ui.module_shop.ui.ShopRequests

/**
 * The shop header's requests: the shop's details and its home page.
 */
class ShopHomePresenter : ShopRequests<IView>() {
    fun getShopHome(shopId: String, data: (ShopHomeNavResponse) -> Unit) = request(apiService.getShopHome(shopId), data)
}
