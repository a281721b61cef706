package com.dalrotia.client.ui.widgets

/**
 * The kind of a content item, as the server's dataObjId numbers it.
 */
enum class DataObjectId(val value: Int) {
    TYPE_ARTICLE(1),
    TYPE_VIDEO(2),
    TYPE_PIC_SET(3),
    TYPE_AUDIO(4),
    TYPE_SHORT_VIDEO(5),
    TYPE_TOPIC(6),
    TYPE_COMMUNITY(7),
    TYPE_REPORT(8),
    TYPE_BROADCAST_LIVE_ACTIVITY(30),
    TYPE_BROADCAST_LIVE_ACTIVITY_2(31)
}
