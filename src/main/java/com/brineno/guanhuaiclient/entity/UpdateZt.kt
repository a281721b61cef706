/*
 * Holds a channel topic id, its name and a typeIds string.
 */
package com.brineno.guanhuaiclient.entity

data class UpdateZt(
	val channelTopic: Int,
	val channelTopicName: String,
	val typeIds: String
)
