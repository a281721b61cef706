package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName
/** createAppPay's answer: the WeChat pay parameters in data. */
class PrepayResponse(val code: Int = 0, @SerializedName("message", alternate = ["msg"]) val message: String? = null, val data: PayEntity = PayEntity())
