package com.brineno.guanhuaiclient.entity

/** The user's payment-method order: the coins tried first to last when a pay code is charged. */
class PayMethodEntity(var id: Int = 0, var payOrder: ArrayList<PayMethodVirtualCoin> = arrayListOf())
