/*
 * Carries isRefresh, true unless the poster passes false; equal by that flag.
 */
package com.brineno.guanhuaiclient.entity

data class ClearCartEvent(val isRefresh: Boolean = true)
