/*
 * Holds a chosen date and time, both as non-null Strings.
 */
package com.brineno.guanhuaiclient.entity

data class SelectPickupPointTimeEvent(val date: String, val time: String)
