/*
 * Carries one note string; events with equal notes compare equal.
 */
package com.brineno.guanhuaiclient.entity

data class BusinessChangeNoteEvent(val note: String)
