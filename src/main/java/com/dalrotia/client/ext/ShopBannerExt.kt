package com.dalrotia.client.ext

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CmsPlateCarousel
import com.brineno.guanhuaiclient.entity.ShopCarouselEntity
import com.dalrotia.client.ui.UiWidgetFactory

/**
 * The banner widget data of a shop or product carousel: a carousel section with one picture and
 * link per item, at the ratio size ("1:1"); no items, no banner.
 */
fun dataToBaseWidgetData(size: String, list: ArrayList<ShopCarouselEntity>, shopId: String): BaseWidgetData? =
    if (list.isEmpty()) null else BaseWidgetData(
        sectionType = UiWidgetFactory.SECTION_CAROUSEL,
        cmsPlateCarouselList = list.map { CmsPlateCarousel(carouselIcon = it.carousel, carouselLink = it.carouselLink) },
    ).apply { carouselSize = size }

/**
 * The same, with the widget's style number and cover type as the VIP shop gives them; the banner
 * widget draws the same either way.
 */
fun dataToBaseWidgetData(size: String, list: ArrayList<ShopCarouselEntity>, shopId: String, style: Int, coverType: String): BaseWidgetData? =
    dataToBaseWidgetData(size, list, shopId)
