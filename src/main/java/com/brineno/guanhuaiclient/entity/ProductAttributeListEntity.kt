package com.brineno.guanhuaiclient.entity

/** A spec of a product; inputList holds its values, comma-separated. */
class ProductAttributeListEntity(var id: Int? = null, var name: String? = null, var inputList: String? = null)
