package com.brineno.guanhuaiclient.entity

/**
 * One page of a short-video channel, read whole from the answer: the rows, their total and the
 * corner radius (in dp) the channel's covers are drawn with.
 */
class ShortVideoEntity(
    var rows: ArrayList<BaseWidgetData>? = null,
    var total: Int = 0,
    var radian: Int? = null
)
