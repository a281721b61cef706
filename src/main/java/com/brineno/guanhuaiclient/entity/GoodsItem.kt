package com.brineno.guanhuaiclient.entity

/** One goods row of the consumables in/out forms. */
class GoodsItem(
    var tag: Int = 0,
    var userName: String = "",
    var type: String = "",
    var goodsId: String = "",
    var goodsName: String = "",
    var goodsSpec: String = "",
    var goodsImage: String = "",
    var quantity: Int = 0
)
