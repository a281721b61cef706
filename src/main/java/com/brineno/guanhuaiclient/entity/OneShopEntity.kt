package com.brineno.guanhuaiclient.entity

/**
 * A shop in a mall class list. gs is its position as "latitude,longitude"; label is comma-separated.
 */
class OneShopEntity(
    var id: String? = null,
    var name: String? = null,
    var mobile: String? = null,
    var logo: String? = null,
    var startPrice: String? = null,
    var assess: String? = null,
    var label: String? = null,
    var gs: String? = null
)
