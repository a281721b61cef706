package com.brineno.guanhuaiclient.entity

/** Posted when a product is put into the cashier's cart. */
class PosAddCartEvent(val mAddCartEntity: PosAddCartEntity)
