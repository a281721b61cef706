package com.brineno.guanhuaiclient.entity

import java.io.Serializable

/**
 * One content row as the server's widgets and lists send it; review lists also carry the approval
 * fields.
 */
class BaseWidgetData(
    var id: Int? = null,
    var title: String? = null,
    var coverImgUrl: String? = null,
    var radian: Int? = null,
    var coverType: String? = null,
    var componentAttr: String? = null,
    var sectionInfoList: List<BaseWidgetData>? = null,
    var bookStatus: Int? = null,
    var startTime: String? = null,
    var link: String? = null,
    var liveId: Long? = null,
    var viewNum: Int? = null,
    var status: Int? = null,
    var remarks: String? = null,
    var channelType: String? = null,
    var channelId: String? = null,
    var name: String? = null,
    var logUrl: String? = null,
    var accountId: Long = 0,
    var focus: Int = 0,
    var displayTime: String? = null,
    var displayTimeForString: String? = null,
) : Serializable {
    var contId: Int? = null
    var dataObjId: Int? = null
    var contStatus: String? = null
    var proInsId: String? = null
    var statusFlag: String? = null
    var review: Boolean = false
    var reviewSelect: Boolean = false
}
