package com.brineno.guanhuaiclient.entity

/**
 * Starts the review process of a new content: who submits it, which content and its type
 * (1 article, 2 picture set, 3 video).
 */
data class CreateProIns(
    val officialId: String,
    val contentId: String,
    val contentType: String
)
