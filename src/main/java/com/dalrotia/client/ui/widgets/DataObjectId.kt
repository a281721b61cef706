package com.dalrotia.client.ui.widgets

/**
 * The kind of a content item, as the server's dataObjId numbers it.
 */
enum class DataObjectId(val value: Int) {
    TYPE_VIDEO(2)
}
