package com.brineno.guanhuaiclient.entity

import java.math.BigDecimal

/** The answer to a cashier's confirm order: code 0 on success, the order made in data. */
class PosCartOrderEntityStateEntity(val code: Int = 0, val msg: String? = null, val data: PosConfirmOrder? = null) {
    class PosConfirmOrder(var id: Int = 0, var orderSn: String? = null, var totalAmount: BigDecimal? = null)
}
