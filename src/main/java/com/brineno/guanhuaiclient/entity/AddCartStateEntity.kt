package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName
/** The server's plain answer to a cart or pay request. */
class AddCartStateEntity(val code: Int = 0, @SerializedName("message", alternate = ["msg"]) val message: String? = null)
