package com.brineno.guanhuaiclient.entity

/** The consumables in/out forms: level, goods rows and remark. */
class GoodsFormData(var storageType: Int = 0, outWarehouseList: List<GoodsItem> = listOf(), var remark: String = "") {
    var list = outWarehouseList
}
