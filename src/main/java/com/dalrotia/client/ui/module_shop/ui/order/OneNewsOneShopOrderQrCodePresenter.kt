package com.dalrotia.client.ui.module_shop.ui.order

import com.brineno.guanhuaiclient.entity.CardEntity
import com.dalrotia.client.ui.module_shop.ui.ShopRequests

/** The card codes of an order (type 1 ordinary, 2 the other kind). */
class OneNewsOneShopOrderQrCodePresenter : ShopRequests<OneNewsOneShopOrderQrCodeView>() {

    fun getOrderCard(orderId: String, type: Int, data: (ArrayList<CardEntity>) -> Unit) =
        request(apiService.getOrderCard(orderId, type), data)
}
