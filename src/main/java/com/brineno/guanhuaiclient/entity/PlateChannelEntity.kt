package com.brineno.guanhuaiclient.entity

import java.io.Serializable

/**
 * A channel of a plate as the server lists it. Callers build it positionally (25 or 29
 * arguments), so the order of the parameters is part of its shape.
 */
data class PlateChannelEntity(
    val appId: Int = 0,
    val plateId: String? = null,
    val plateName: String? = null,
    val channelId: String = "",
    val channelName: String? = null,
    val sort: Int = 0,
    val channelIcon: String? = null,
    val channelType: String? = null,
    val channelH5: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val isShow: Int = 0,
    val columnName: String? = null,
    val columnType: String? = null,
    val columnH5: String? = null,
    val remark: String? = null,
    val isFirstOpen: Int = 0,
    val featuresUrlType: String? = null,
    val featuresOutUrl: String? = null,
    val smallVideoType: Int = 0,
    val channelColor: String? = null,
    val extension: String? = null,
    val isFixed: Boolean = false,
    val isChecked: Boolean = false,
    val columnId: Int = 0,
    val existS8: Int = 0,
    val isEdit: Int = 0,
    val status: String? = null,
    val level: Int = 0
) : Serializable
