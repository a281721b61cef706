package com.dalrotia.client.ext

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ShopCarouselEntity

/**
 * The banner widget data of a shop or product carousel (size is the ratio, "1:1"); no items, no
 * banner.
 */
fun dataToBaseWidgetData(size: String, list: ArrayList<ShopCarouselEntity>, shopId: String): BaseWidgetData? =
    if (list.isEmpty()) null else BaseWidgetData()

/**
 * The same, with the widget's style number and cover type as the VIP shop gives them; the banner
 * widget draws the same either way.
 */
fun dataToBaseWidgetData(size: String, list: ArrayList<ShopCarouselEntity>, shopId: String, style: Int, coverType: String): BaseWidgetData? =
    dataToBaseWidgetData(size, list, shopId)
