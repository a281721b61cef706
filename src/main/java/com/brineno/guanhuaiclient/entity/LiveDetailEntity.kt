package com.brineno.guanhuaiclient.entity

/**
 * A live room: its state, stream addresses, tabs' switches, booking and ads.
 */
class LiveDetailEntity(
    var id: String? = null,
    var dataObjId: Int = 0,
    var title: String? = null,
    var gxlTitle: String? = null,
    var status: Int? = null,
    var bookStatus: Int = 0,
    var shareUrl: String? = null,
    var wxShareUrl: String? = null,
    var startTime: String? = null,
    var remarks: String? = null,
    var channelType: String? = null,
    var channelId: String? = null,
    var summary: String? = null,
    var speaks: String? = null,
    var chatStatus: Int = 0,
    var giftStatus: Int = 0,
    var likeStatus: Int = 0,
    var isGraphic: Int = 0,
    var countdown: Long = 0,
    var pullStreamUrl: String? = null,
    var pushStreamUrl: String? = null,
    var coverImgUrl: String? = null,
    var advStatus: Int = 0,
    var advList: List<LiveAdEntity>? = null,
    var advUrl: String? = null,
    var extLink: Int = 0,
    var objType: Int = 0,
    var objId: Int = 0,
    var extUrl: String? = null,
)
