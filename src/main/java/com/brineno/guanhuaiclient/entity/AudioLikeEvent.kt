/*
 * Carries one string id; as a data class, events with the same id are equal.
 */
package com.brineno.guanhuaiclient.entity

data class AudioLikeEvent(val id: String)
