package com.brineno.guanhuaiclient.entity

/** A delivery address of the user. */
class ShopAddressEntity(
    var id: Int = 0,
    var name: String? = null,
    var phoneNumber: String? = null,
    var detailAddress: String? = null,
    var defaultStatus: Int = 0
)
