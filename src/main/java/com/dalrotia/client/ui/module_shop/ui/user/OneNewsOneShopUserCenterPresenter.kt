package com.dalrotia.client.ui.module_shop.ui.user

import com.brineno.guanhuaiclient.entity.VirtualCoinEntity
import com.dalrotia.client.ui.module_shop.ui.ShopRequests

/** The wallet: the user's virtual coins and their balances. */
class OneNewsOneShopUserCenterPresenter : ShopRequests<OneNewsOneShopUserCenterView>() {

    fun getVirtual(data: (ArrayList<VirtualCoinEntity>) -> Unit) = request(apiService.getVirtual(), data)
}
