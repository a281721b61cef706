package com.brineno.guanhuaiclient.entity

/**
 * One ad of a live room: extLink 1 opens objType/objId in the app, 2 opens extUrl.
 */
class LiveAdEntity(
    var advUrl: String? = null,
    var extLink: Int = 0,
    var objType: Int = 0,
    var objId: Int = 0,
    var extUrl: String? = null,
)
