package com.brineno.guanhuaiclient.entity

/** One entry of a double-page plate's top channel strip (from the plate's extension JSON). */
class TopChannelEntity {
    var newName: String? = null
    var plateType: String? = null
    var plateId: String? = null
    var plateName: String? = null
    var channelId: String = ""
    var channelName: String? = null
    var channelType: String? = null
    var columnId: String? = null
    var columnName: String? = null
    var columnType: String? = null
    var existS8: String? = null
    var featuresUrlType: String? = null
    var featuresOutUrl: String? = null
    var isChecked: Boolean = false
}
