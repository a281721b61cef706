/*
 * Plain JUnit tests, with no Android runner, of the shop's cart helpers. One group covers quantity
 * steps, checked against stock, an unlimited-stock flag, a starting quantity and an optional top
 * limit, each giving an effective quantity and an error message. The others cover the cart total
 * and the five-character string that a rating becomes.
 */
package com.dalrotia.client.shop

import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.decreaseQuantity
import com.dalrotia.client.ext.formatSingleRating
import com.dalrotia.client.ext.increaseQuantity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CartRulesTest {
    @Test fun oneMoreStaysWithinStockAndLimit() {
        assertEquals(3, increaseQuantity(2, 3, false, 1, 5).effectiveQuantity)
        // From 3 with a stock of 3, one more is refused with a message and the quantity stays at
        // 3; with a stock of 99, the top limit of 5 refuses the sixth instead.
        val overStock = increaseQuantity(3, 3, false, 1, 5)
        assertEquals("库存仅剩3件", overStock.errorMessage)
        assertEquals(3, overStock.effectiveQuantity)
        assertEquals("限购数量为5件", increaseQuantity(5, 99, false, 1, 5).errorMessage)
    }

    @Test fun bottomlessStockHasNoStockLimitButKeepsTheTopLimit() {
        assertNull(increaseQuantity(10, 0, true, 1, null).errorMessage)
        assertEquals("限购数量为2件", increaseQuantity(2, 0, true, 1, 2).errorMessage)
    }

    @Test fun theFirstPieceBringsTheStartingQuantity() {
        // In the extension form, the first step up from 0 jumps straight to the starting quantity
        // of 2.
        assertEquals(2, 0.increaseQuantity(0, true, 2, null).effectiveQuantity)
        assertEquals("商品库存不足", increaseQuantity(0, 0, false, 1, null).errorMessage)
    }

    @Test fun oneFewerStopsAtTheStartingQuantity() {
        assertEquals(2, decreaseQuantity(3, 10, false, 2, null).effectiveQuantity)
        assertEquals("该商品2件起购", decreaseQuantity(2, 10, false, 2, null).errorMessage)
        assertEquals("数量不能小于1", decreaseQuantity(1, 10, false, 1, null).errorMessage)
        // A step of -1 from 1, which is already below the starting quantity of 2, gives 0.
        assertEquals(0, increaseQuantity(1, 10, false, 2, null, -1).effectiveQuantity)
    }

    @Test fun aRowAtItsStartingQuantityGoesBackToZero() {
        val row = ShopProductEntity(bottomLimit = 2, quantity = 2, stock = 10)
        // The row itself changes too: its quantity is set to 0.
        assertEquals(0, row.decreaseQuantity().effectiveQuantity)
        assertEquals(0, row.quantity)
    }

    @Test fun theTotalIsPriceTimesQuantityOverTheCart() {
        val cart = arrayListOf(
            AddCartEntity(price = "12.50", quantity = 2), AddCartEntity(price = "0.1", quantity = 3), AddCartEntity(price = null, quantity = 4)
        )
        // 12.50 × 2 = 25.00, plus 0.1 × 3 = 0.30, gives 25.30, so the row with no price adds
        // nothing; an empty cart gives 0.00.
        assertEquals("25.30", calculateTotalAmount(cart))
        assertEquals("0.00", calculateTotalAmount(arrayListOf()))
    }

    @Test fun ratingsBecomeFiveStars() {
        assertEquals("11123", formatSingleRating("3.7"))
        // Text that is not a number and a value above the range each give one fixed string.
        assertEquals("33333", formatSingleRating("x"))
        assertEquals("11111", formatSingleRating("9"))
    }
}
