package com.brineno.guanhuaiclient.entity

/** A line of an order to confirm. */
class CartPromotionItem(
    var pic: String? = null,
    var quantity: Int = 0,
    var price: String? = null,
    var productAttr: String? = null,
    var productName: String? = null
)
