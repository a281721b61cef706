package com.brineno.guanhuaiclient.entity

/** A product category of a shop; select marks the one shown. */
class OneShopCategoryEntity(var id: Int? = null, var name: String? = null, var select: Boolean = false)
