package com.dalrotia.client.ext

import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.CartPromotionItem
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import java.math.BigDecimal
import java.math.RoundingMode

/** The largest topLimit; a limit this high or higher is no limit. */
const val NO_TOP_LIMIT = 99999999

/**
 * The outcome of a quantity change: errorMessage is null when the change is allowed, and
 * effectiveQuantity is the quantity that then stands (the old one when it is refused).
 */
class QuantityOperationResult(val errorMessage: String?, val effectiveQuantity: Int)

/**
 * Changes a cart quantity by delta (one more by default) within the rules of a product: never
 * more than maxAllowed (topLimit), never more than the stock unless the stock is bottomless, and a
 * first piece brings the quantity straight up to minRequired (bottomLimit, the starting quantity).
 * Going down (a negative delta) may reach 0, which removes the line, but no lower.
 */
fun increaseQuantity(
    currentQuantity: Int,
    stockQuantity: Int,
    isInfiniteStock: Boolean,
    minRequired: Int?,
    maxAllowed: Int?,
    delta: Int = 1
): QuantityOperationResult {
    val min = maxOf(minRequired ?: 1, 1)
    val max = maxAllowed ?: NO_TOP_LIMIT
    var target = currentQuantity + delta
    if (delta < 0) {
        if (target < 0) return QuantityOperationResult("数量不能小于0", currentQuantity)
        return QuantityOperationResult(null, target)
    }
    if (target < min) target = min
    if (target > max) return QuantityOperationResult("限购数量为${max}件", currentQuantity)
    if (!isInfiniteStock && target > stockQuantity) {
        return QuantityOperationResult(
            if (stockQuantity <= 0) "商品库存不足" else "库存仅剩${stockQuantity}件", currentQuantity
        )
    }
    return QuantityOperationResult(null, target)
}

/**
 * One piece fewer, but not below the starting quantity (bottomLimit) nor below 1.
 */
fun decreaseQuantity(
    currentQuantity: Int,
    stockQuantity: Int,
    isInfiniteStock: Boolean,
    minRequired: Int?,
    maxAllowed: Int?
): QuantityOperationResult {
    val min = maxOf(minRequired ?: 1, 1)
    val target = currentQuantity - 1
    if (target < min) {
        return QuantityOperationResult(if (min > 1) "该商品${min}件起购" else "数量不能小于1", currentQuantity)
    }
    return QuantityOperationResult(null, target)
}

/** One more of a cart quantity, see [increaseQuantity]. */
fun Int.increaseQuantity(stockQuantity: Int, isInfiniteStock: Boolean, minRequired: Int?, maxAllowed: Int?): QuantityOperationResult =
    increaseQuantity(this, stockQuantity, isInfiniteStock, minRequired, maxAllowed)

/** One more of a product row's quantity, which the row then holds. */
fun ShopProductEntity.increaseQuantity(): QuantityOperationResult =
    increaseQuantity(quantity, stock, isBottomless == 1, bottomLimit, topLimit).also { quantity = it.effectiveQuantity }

/** One fewer of a product row's quantity, which the row then holds; the row may go back to 0. */
fun ShopProductEntity.decreaseQuantity(): QuantityOperationResult =
    increaseQuantity(
        quantity, stock, isBottomless == 1, bottomLimit, topLimit,
        if (quantity in 1..maxOf(bottomLimit ?: 1, 1)) -quantity else -1
    ).also { quantity = it.effectiveQuantity }

/**
 * The sum of price × quantity over the cart, with two decimals ("25.00"); a line without a
 * readable price counts as 0.
 */
fun calculateTotalAmount(list: List<AddCartEntity>): String =
    list.fold(BigDecimal.ZERO) { sum, line -> sum + amountOf(line.price, line.quantity) }
        .setScale(2, RoundingMode.HALF_UP).toPlainString()

@JvmName("cartTotalAmount")
fun List<AddCartEntity>.calculateTotalAmount(): String = calculateTotalAmount(this)

/** price × quantity of an order line. */
fun CartPromotionItem.calculateTotalAmount(): String =
    amountOf(price, quantity).setScale(2, RoundingMode.HALF_UP).toPlainString()

private fun amountOf(price: String?, quantity: Int): BigDecimal =
    (price?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO) * BigDecimal(quantity)

/**
 * The name shown for a receive-way code of a shop ("1,2" lists two codes); an unknown code is
 * shown as it is.
 */
fun getReceiveWayName(code: String): String = when (code.trim()) {
    "1" -> "到店自提"
    "2" -> "商家配送"
    "3" -> "快递邮寄"
    "4" -> "堂食"
    "5" -> "自提点自提"
    "6" -> "同城配送"
    "7" -> "电子券码"
    else -> code
}

/** Receive ways whose orders are fetched by the buyer, so they ask for a pickup point, not an address. */
fun isPickupReceiveWay(code: String?): Boolean = code == "1" || code == "5"

/**
 * Opens the cashier for an order: amount to pay, order number, and where the payment came from
 * (empty for a new order, whose cashier then asks before leaving unpaid).
 */
fun gotoPayActivity(amount: String, orderSn: String, payFrom: String = "") {
    ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopPayActivity")
        .withString("payAmount", amount)
        .withString("orderSn", orderSn)
        .withString("payFrom", payFrom)
        .navigation()
}

/**
 * Opens a product page of a shop.
 */
fun gotoProductDetailActivity(productId: Int?, shopId: String?) {
    ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopProductDetailActivity")
        .withString("product_id", productId?.toString())
        .withString("shop_id", shopId)
        .navigation()
}

/** Opens a product page of a shop, from the given screen. */
fun gotoProductDetailActivity(context: android.content.Context, productId: Int?, shopId: String?) {
    ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopProductDetailActivity")
        .withString("product_id", productId?.toString())
        .withString("shop_id", shopId)
        .navigation(context)
}

/**
 * Five characters, one per star: '1' full, '2' half, '3' empty ("3.7" gives "11123"); text that is
 * no number counts as 0, and values are kept within 0 to 5.
 */
fun formatSingleRating(rating: String): String {
    val value = rating.toFloatOrNull()?.coerceIn(0f, 5f) ?: 0f
    val full = value.toInt()
    val half = if (value - full >= 0.5f) 1 else 0
    return "1".repeat(full) + "2".repeat(half) + "3".repeat((5 - full - half).coerceAtLeast(0))
}
