package com.brineno.guanhuaiclient.entity

/** A coin in the payment-method order, with the balance held. */
class PayMethodVirtualCoin(var virtualCoinId: Int = 0, var virtualCoinName: String? = null, var amount: String? = null)
