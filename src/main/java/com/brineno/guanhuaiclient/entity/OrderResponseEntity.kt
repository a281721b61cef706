package com.brineno.guanhuaiclient.entity

/** generateOrder's answer: the order made. */
class OrderResponseEntity(val order: OrderDetail? = null)
