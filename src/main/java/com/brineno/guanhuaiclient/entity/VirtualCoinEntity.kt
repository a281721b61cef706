package com.brineno.guanhuaiclient.entity

/** One virtual coin of the user's wallet with the amount held. */
class VirtualCoinEntity(
    var virtualCoinId: Int = 0,
    var virtualCoinName: String? = null,
    var totalAmount: String? = null
)
