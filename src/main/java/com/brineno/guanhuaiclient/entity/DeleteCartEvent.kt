/*
 * Carries one AddCartEntity; two events are equal when their entities' equals says so.
 */
package com.brineno.guanhuaiclient.entity

data class DeleteCartEvent(val mAddCartEntity: AddCartEntity)
