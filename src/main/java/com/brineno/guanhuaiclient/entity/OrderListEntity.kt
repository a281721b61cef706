package com.brineno.guanhuaiclient.entity

/** One page of orders. */
class OrderListEntity(var list: ArrayList<OrderDetail>? = null, var total: Int = 0)
