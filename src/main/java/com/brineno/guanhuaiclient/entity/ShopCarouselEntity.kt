package com.brineno.guanhuaiclient.entity

/** One picture or video of a shop's or product's banner. */
class ShopCarouselEntity(
    var type: String? = null,
    var carousel: String? = null,
    var videoUrl: String? = null,
    var carouseJumpType: String? = null,
    var carouselLink: String? = null,
    var carouselProductId: String? = null
)
