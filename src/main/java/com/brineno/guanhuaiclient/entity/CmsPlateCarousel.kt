package com.brineno.guanhuaiclient.entity

import java.io.Serializable

/**
 * One picture of a carousel section: its image and where a tap on it goes.
 */
class CmsPlateCarousel(
    var carouselIcon: String? = null,
    var carouselTitle: String? = null,
    var carouselLink: String? = null,
) : Serializable
