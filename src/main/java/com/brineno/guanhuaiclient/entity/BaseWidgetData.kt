package com.brineno.guanhuaiclient.entity

/**
 * One content row as the server's lists send it; review lists also carry the approval fields.
 */
class BaseWidgetData {
    var id: Int? = null
    var contId: Int? = null
    var dataObjId: Int? = null
    var title: String? = null
    var contStatus: String? = null
    var proInsId: String? = null
    var statusFlag: String? = null
    var review: Boolean = false
    var reviewSelect: Boolean = false
}
