/*
 * Wraps one AddCartEntity, and data-class equality compares that wrapped entity.
 */
package com.brineno.guanhuaiclient.entity

data class UpdateCartEvent(val mAddCartEntity: AddCartEntity)
