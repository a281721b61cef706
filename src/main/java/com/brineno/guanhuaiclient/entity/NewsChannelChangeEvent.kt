/*
 * Carries a nullable plateId and content text; two events are equal when both match.
 */
package com.brineno.guanhuaiclient.entity

data class NewsChannelChangeEvent(val plateId: Int?, val content: String)
