/*
 * Immutable attribute bundle in which every field has a default, so ContentAttr() needs no
 * arguments.
 */
package com.brineno.guanhuaiclient.entity

data class ContentAttr(
    val frontType: String = "2",
    val likesSwitch: Int = 1,
    val relateContentId: String = "",
    val way: String = "2",
    val channelName: String = "APP",
    val channelCode: String = "app",
    val accountId: String = "5",
    val likesApproveSwitch: Int = 1
)
