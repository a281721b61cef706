package com.dalrotia.client.ui

import com.brineno.guanhuaiclient.entity.ImageRatioEntity

/**
 * Picture sizes by the ratio type a widget's contentAttr.frontType names: 1 is 1:1, 2 is 4:3,
 * 3 is 16:9, 4 is 3:4; any other type is 4:3.
 */
object ImageRatioHelper {
    /** The size of a picture of the given ratio type and height. */
    @JvmStatic
    fun getImageRatioSizeByHeight(type: String, heightPx: Int): ImageRatioEntity {
        val (w, h) = when (type) {
            "1" -> 1 to 1
            "3" -> 16 to 9
            "4" -> 3 to 4
            else -> 4 to 3
        }
        return ImageRatioEntity(heightPx * w / h, heightPx)
    }
}
