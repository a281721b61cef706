package com.brineno.guanhuaiclient.entity

/** A SKU of a product page: its stock and purchase limits. */
class SkuStock(
    var id: String = "",
    var stock: Int = 0,
    var isBottomless: Int = 0,
    var topLimit: Int = 99999999,
    var bottomLimit: Int = 1
)
