package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The confirm-order answer: the order to confirm, with the user's default address, the coins that
 * can pay for it and its lines.
 */
class CartOrderEntityStateEntity(val code: Int = 0, @SerializedName("message", alternate = ["msg"]) val message: String? = null, val data: ConfirmOrder? = null) {
    class ConfirmOrder(
        val id: Int = 0,
        val category: String? = null,
        val umsMemberReceiveAddress: ShopAddressEntity? = null,
        val availVirtualCoinList: List<AvailVirtualCoin>? = null,
        val cartPromotionItemList: List<CartPromotionItem>? = null,
        val totalAmount: BigDecimal? = null,
        val payAmount: BigDecimal? = null,
        val receiveWay: String? = null,
        val addressId: Int = 0,
        val pickupId: Int = 0,
        val note: String? = null
    )
}
