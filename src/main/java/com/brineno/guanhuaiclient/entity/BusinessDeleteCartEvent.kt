/*
 * Wraps one AddCartEntity; equality follows that entity's own equals.
 */
package com.brineno.guanhuaiclient.entity

data class BusinessDeleteCartEvent(val mAddCartEntity: AddCartEntity)
