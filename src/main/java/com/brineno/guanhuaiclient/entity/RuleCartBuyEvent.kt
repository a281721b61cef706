/*
 * Data class wrapping one AddCartEntity, so its equality and hashCode come from that entity.
 */
package com.brineno.guanhuaiclient.entity

data class RuleCartBuyEvent(val mAddCartEntity: AddCartEntity)
