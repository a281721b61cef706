/*
 * Immutable record of one content item and its section; no field has a default, so every value is
 * required.
 */
package com.brineno.guanhuaiclient.entity

data class ContentInfo(
    val contentsectionType: String,
    val contentsectionId: String,
    val contentsectionName: String,
    val contentId: Int,
    val contentType: Int,
    val contentCreateBy: String,
    val contentCreateTime: String,
    val contentOffName: Int,
    val contentTitle: String,
    val isRecommend: String,
    val extLink: String
)
