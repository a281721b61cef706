package com.brineno.guanhuaiclient.entity

/** createAppPay's answer: the WeChat pay parameters in data. */
class PrepayResponse(val code: Int = 0, val message: String? = null, val data: PayEntity = PayEntity())
