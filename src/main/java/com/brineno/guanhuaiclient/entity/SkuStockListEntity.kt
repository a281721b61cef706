package com.brineno.guanhuaiclient.entity

/**
 * A SKU as the spec popup chooses it. spData is a JSON array of {"key", "value"} pairs.
 */
class SkuStockListEntity(
    var id: Int? = null,
    var price: String? = null,
    var pic: String? = null,
    var skuCode: String? = null,
    var spData: String? = null,
    var isBottomless: Int = 0,
    var weigh: Int = 0,
    var bottomLimit: Int = 1,
    var topLimit: Int = 99999999,
    var stock: Int = 0
)
