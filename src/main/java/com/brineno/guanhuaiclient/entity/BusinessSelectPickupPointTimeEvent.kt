/*
 * Carries a date string and a time string, both required and read-only.
 */
package com.brineno.guanhuaiclient.entity

data class BusinessSelectPickupPointTimeEvent(val date: String, val time: String)
