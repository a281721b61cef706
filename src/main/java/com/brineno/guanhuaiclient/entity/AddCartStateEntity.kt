package com.brineno.guanhuaiclient.entity

/** The server's plain answer to a cart or pay request. */
class AddCartStateEntity(val code: Int = 0, val message: String? = null)
