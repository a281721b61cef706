package com.brineno.guanhuaiclient.entity

/**
 * One picture of a picture set: tag names its form row, imgUrl the uploaded image, introduce its caption.
 */
class ImgListItem(
    val tag: Int,
    var imgUrl: String = "",
    var introduce: String = ""
)
