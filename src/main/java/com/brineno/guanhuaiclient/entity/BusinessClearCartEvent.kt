/*
 * Carries an isRefresh flag that defaults to true when omitted.
 */
package com.brineno.guanhuaiclient.entity

data class BusinessClearCartEvent(val isRefresh: Boolean = true)
