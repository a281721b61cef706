package com.brineno.guanhuaiclient.entity

/** getShopList's answer, read whole: the shops related to a shop. */
class B2bShopEntity(val code: Int = 0, val data: ArrayList<ShopInfoItem>? = null)
