package com.brineno.guanhuaiclient.entity

class GoodsFormData(
    var storageType: Int = 0,
    var outWarehouseList: List<GoodsItem> = emptyList(),
    var remark: String = ""
)
