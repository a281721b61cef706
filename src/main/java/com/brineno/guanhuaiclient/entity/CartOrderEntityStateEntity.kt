package com.brineno.guanhuaiclient.entity

import java.math.BigDecimal

/**
 * The confirm-order answer: the order to confirm, with the user's default address, the coins that
 * can pay for it and its lines.
 */
class CartOrderEntityStateEntity(val code: Int = 0, val message: String? = null, val data: ConfirmOrder? = null) {
    class ConfirmOrder(
        var id: Int = 0,
        var category: String? = null,
        var umsMemberReceiveAddress: ShopAddressEntity? = null,
        var availVirtualCoinList: List<AvailVirtualCoin>? = null,
        var cartPromotionItemList: List<CartPromotionItem>? = null,
        var totalAmount: BigDecimal? = null,
        var payAmount: BigDecimal? = null,
        var receiveWay: String? = null,
        var addressId: Int = 0,
        var pickupId: Int = 0,
        var note: String? = null
    )
}
