package com.brineno.guanhuaiclient.entity

/** A pay method row of the cashier. */
class PayTypeEntity(val type: Int, val name: String, var isSelect: Boolean)
