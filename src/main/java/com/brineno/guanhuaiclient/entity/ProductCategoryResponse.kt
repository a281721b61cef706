package com.brineno.guanhuaiclient.entity

/** A category of a shop with its products, as the business shop lists them. */
class ProductCategoryResponse(
    var categoryName: String? = null,
    var productResultList: ArrayList<ShopProductEntity> = ArrayList()
)
