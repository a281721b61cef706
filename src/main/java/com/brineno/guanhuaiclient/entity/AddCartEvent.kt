/*
 * Wraps one AddCartEntity; as a data class, equality follows that entity's equals.
 */
package com.brineno.guanhuaiclient.entity

data class AddCartEvent(val mAddCartEntity: AddCartEntity)
