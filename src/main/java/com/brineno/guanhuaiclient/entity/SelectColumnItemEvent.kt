/*
 * Data class with a single Int position and no other state.
 */
package com.brineno.guanhuaiclient.entity

data class SelectColumnItemEvent(val position: Int)
