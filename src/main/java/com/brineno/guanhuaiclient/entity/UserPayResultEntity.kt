package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/** Whether a pay code was charged: code 0 with entries in data once it was. */
class UserPayResultEntity(
    var code: Int = 0,
    @SerializedName("message", alternate = ["msg"]) var message: String? = null,
    var data: List<Item>? = null
) {
    class Item(var spendCoinInfo: String? = null)
}
