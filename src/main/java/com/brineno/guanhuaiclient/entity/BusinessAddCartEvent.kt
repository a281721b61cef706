/*
 * Wraps a single AddCartEntity so it can be passed around as one object.
 */
package com.brineno.guanhuaiclient.entity

data class BusinessAddCartEvent(val mAddCartEntity: AddCartEntity)
