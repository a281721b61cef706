package com.brineno.guanhuaiclient.entity

/** A payment request: order number, amount, title and pay type (2 = WeChat). */
data class ThirdPayEntity(val orderSn: String, val amount: String, val title: String, val payType: Int)
