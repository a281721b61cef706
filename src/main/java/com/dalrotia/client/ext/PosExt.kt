package com.dalrotia.client.ext

import com.brineno.guanhuaiclient.entity.PosAddCartEntity
import java.math.BigDecimal
import java.math.RoundingMode

/** Whether the text is an amount: digits with at most one point and at most two decimals. */
fun String.isValidInput(): Boolean = matches(Regex("^\\d+(\\.\\d{0,2})?$"))

/** price × quantity of a cart line, with two decimals ("7.50"); a line without a price counts 0. */
fun PosAddCartEntity.calculateTotalAmount(): String = lineAmount(this).setScale(2, RoundingMode.HALF_UP).toPlainString()

/** The sum of price × quantity over the cashier's cart, with two decimals. */
fun List<PosAddCartEntity>.calculateTotalAmountPos(): String =
    fold(BigDecimal.ZERO) { sum, line -> sum + lineAmount(line) }.setScale(2, RoundingMode.HALF_UP).toPlainString()

private fun lineAmount(line: PosAddCartEntity): BigDecimal =
    (line.price?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO) * BigDecimal.valueOf(line.quantity)
