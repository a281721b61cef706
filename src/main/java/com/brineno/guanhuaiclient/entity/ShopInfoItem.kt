package com.brineno.guanhuaiclient.entity

import java.io.Serializable

/** A shop the user may switch to in the business shop. */
class ShopInfoItem(var id: Int = 0, var name: String? = null) : Serializable
