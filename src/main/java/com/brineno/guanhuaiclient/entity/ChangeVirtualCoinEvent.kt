/*
 * Carries a single isUse flag; events with the same flag compare equal.
 */
package com.brineno.guanhuaiclient.entity

data class ChangeVirtualCoinEvent(val isUse: Boolean)
