/*
 * Carries one receive-way string, fixed at construction.
 */
package com.brineno.guanhuaiclient.entity

data class BusinessChangeReceiveWayEvent(val mReceiveWay: String)
