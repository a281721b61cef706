package com.brineno.guanhuaiclient.entity

/**
 * A line of the cashier's cart: the product, its SKU when it has specs, the price of one piece and
 * the quantity (a weight for weighed goods, weigh 1).
 */
class PosAddCartEntity {
    var name: String? = null
    var productId: Int = 0
    var coinId: String? = null
    var quantity: Double = 0.0
    var productCategoryId: Int = 0
    var productSkuId: Int? = null
    var price: String? = null
    var pic: String? = null
    var productSkuCode: String? = null
    var spData: String? = null
    var stock: Int = 0
    var isBottomless: Int = 0
    var weigh: Int = 0
}
