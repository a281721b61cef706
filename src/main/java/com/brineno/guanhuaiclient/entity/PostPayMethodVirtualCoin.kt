package com.brineno.guanhuaiclient.entity

/** Sets the payment-method order: its id ("" for a new one) and the coin ids, comma-joined. */
class PostPayMethodVirtualCoin(var id: String, var payOrder: String)
