/*
 * Wraps a single AddCartEntity so it can be passed as one value.
 */
package com.brineno.guanhuaiclient.entity

data class BusinessUpdateCartEvent(val mAddCartEntity: AddCartEntity)
