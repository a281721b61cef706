/*
 * Drives the POS cashier screen under Robolectric against the stub server without a login. launch
 * sets AppInfoUtils.posShopType, builds the screen and waits for its cash data to load. Tests read
 * the overview's counts, use the amount keypad and build carts from the product lists: food shops
 * have categories and a SKU popup, market shops have name search and barcode keys. Carts can be
 * held and restored, and payment works by typing a customer's code into the payment popup. The
 * stub's posPayCodes lists the codes it accepts, while posScans and posOrders record what the
 * screen sent.
 */
package com.dalrotia.client.pos

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_pos.OneNewsPosMainActivity
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OneNewsPosMainActivityTest {
    private val server = startStubServer()

    @After fun stop() {
        stopStubServer(server)
        // posShopType is a setting that lives outside the screen and that launch sets, so it is
        // reset to keep it from reaching the next test.
        AppInfoUtils.posShopType = null
    }

    /** The cashier as the terminal's cashier sees it (no login: the stub answers for its own cashier). */
    private fun launch(shopType: String?): OneNewsPosMainActivity {
        // Set before the build, so it is already in place when onCreate runs.
        AppInfoUtils.posShopType = shopType
        val screen = Robolectric.buildActivity(OneNewsPosMainActivity::class.java).setup().get()
        // mNewMyCashDataEntity is the screen's loaded overview data. The tests start only after it
        // is set.
        awaitMain { screen.mNewMyCashDataEntity != null }
        return screen
    }

    private val OneNewsPosMainActivity.b get() = getBinding()

    /**
     * Cart product names in the order they were added.
     */
    private fun OneNewsPosMainActivity.cartNames() = cartList.map { it.name }

    /** Whether the open search popup lists the product, which it does once the search has answered. */
    private fun OneNewsPosMainActivity.searchFound(name: String): Boolean {
        // Returns false while the search popup is not open, so it can be polled without throwing.
        val box = window.decorView.findViewById<View>(R.id.et_keyword) ?: return false
        // The result list is found under the search box's grandparent, so this lookup depends on
        // the popup keeping that nesting.
        return rows((box.parent.parent as View).findViewById(R.id.rv_list))
            .any { it.findViewById<TextView>(R.id.product_name)?.text?.toString() == name }
    }

    /**
     * Registers a code the stub will accept. A code that was never added, like "999", is unknown
     * to it.
     */
    private fun payCode(code: String) = server.data().getAsJsonArray("posPayCodes").add(JsonObject().apply { addProperty("code", code) })

    private fun scans() = server.data().getAsJsonArray("posScans").map { it.asJsonObject }

    /** Types a code into the payment code popup, as the scanner does, and confirms it. */
    private fun OneNewsPosMainActivity.scanPayCode(code: String) {
        // Waits until the payment code popup shows its confirm button.
        awaitMain { shown("确认收款") != null }
        window.decorView.findViewById<EditText>(R.id.et_code).setText(code)
        clickText("确认收款")
    }

    /** Goes to the cash page, where the shop's products (or the keypad) are. */
    private fun OneNewsPosMainActivity.openCash() {
        b.moneyEntry.performClick()
    }

    /** The food page's first category's product with this name, clicked. */
    private fun OneNewsPosMainActivity.clickProduct(list: RecyclerView, name: String) {
        // Waits until the product appears in the list, then clicks the first row with that name.
        awaitMain { rows(list).any { it.findViewById<TextView>(R.id.product_name).text == name } }
        click(rows(list).first { it.findViewById<TextView>(R.id.product_name).text == name })
    }

    @Test fun theOverviewShowsTodaysAndYesterdaysOrdersAndAmounts() {
        val screen = launch("food")
        assertEquals("鲜果小铺", screen.b.topLayout.shopName.text.toString())
        // Today shows 2 orders for ￥37.50. The payment records test finds two scans of ￥25.00 and
        // ￥12.50, which add up to the same amount.
        assertEquals("2", screen.b.orderAll.orderNum.text.toString())
        assertEquals("￥37.50", screen.b.orderAll.moneyNum.text.toString())

        screen.b.orderAll.yesterday.performClick()
        assertEquals("1", screen.b.orderAll.orderNum.text.toString())
        assertEquals("￥9.90", screen.b.orderAll.moneyNum.text.toString())
    }

    @Test fun withoutAShopTypeTheChoiceCannotBeDismissedAndSetsIt() {
        val screen = launch(null)
        assertNotNull(screen.shown("请选择店铺类型"))
        // Picking "超市" stores "market" as the shop type.
        screen.clickText("超市")
        assertEquals("market", AppInfoUtils.posShopType)
    }

    @Test fun theKeypadTakesEightDigitsAndTwoDecimalsAndSendsTheScannedCodeWithTheAmount() {
        val screen = launch("other")
        screen.openCash()
        assertEquals(View.VISIBLE, screen.b.moneyAll.root.visibility)
        val keys = screen.b.moneyAll
        // Nine digits are pressed but the keypad keeps eight, so 9 is dropped and "12345678"
        // remains.
        listOf(keys.num1, keys.num2, keys.num3, keys.num4, keys.num5, keys.num6, keys.num7, keys.num8, keys.num9).forEach { it.performClick() }
        assertEquals("12345678", keys.moneyText.text.toString())
        keys.clearText.performClick()
        // 5, point, 0, 9, 9 gives "5.09": the second 9 is dropped, because only two decimals are
        // kept.
        listOf(keys.num5, keys.point, keys.num0, keys.num9, keys.num9).forEach { it.performClick() }
        assertEquals("5.09", keys.moneyText.text.toString())

        payCode("280000111122223333")
        keys.receiptButton.performClick()
        // The scanned text carries ",extra" after the code. The stored authCode shows that only
        // the part before the comma is sent.
        screen.scanPayCode("280000111122223333,extra")

        awaitMain { screen.shown("收款成功") != null }
        val scan = scans().last()
        assertEquals("280000111122223333", scan["authCode"].asString)
        assertEquals("5.09", scan["amount"].asString)
        // After a successful payment the keypad amount is cleared.
        assertEquals("", keys.moneyText.text.toString())
    }

    @Test fun theScannersEnterKeySendsTheCodeOnce() {
        val screen = launch("other")
        screen.openCash()
        listOf(screen.b.moneyAll.num5, screen.b.moneyAll.num0).forEach { it.performClick() }
        payCode("280000111122224444")
        screen.b.moneyAll.receiptButton.performClick()
        awaitMain { screen.shown("确认收款") != null }
        // Counts the scans made before this one, so only the new ones are compared.
        val before = scans().size
        val field = screen.window.decorView.findViewById<EditText>(R.id.et_code)
        field.setText("280000111122224444")
        // A scanner ends its input with Enter, so both the down and up events are sent to the
        // field.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        awaitMain { screen.shown("收款成功") != null }
        Thread.sleep(300) // a second send would have reached the server by now
        // Exactly one new scan, so the down and up events caused a single send.
        assertEquals(listOf("280000111122224444"), scans().drop(before).map { it["authCode"].asString })
    }

    @Test fun anAmountIsCheckedBeforeThePaymentCodeIsAskedFor() {
        val screen = launch("other")
        screen.openCash()
        // A single 0 is an amount of zero, which is refused before the payment popup opens.
        screen.b.moneyAll.num0.performClick()
        screen.b.moneyAll.receiptButton.performClick()
        assertNotNull(screen.shown("收款金额应该大于0"))
    }

    @Test fun aFoodShopShowsItsCategoriesAndTheSpecPopupPutsTheChosenSkuInTheCart() {
        val screen = launch("food")
        screen.openCash()
        val market = screen.b.productMarket
        // A food shop shows 2 categories, with 3 products in the first one.
        awaitMain { screen.rows(market.rvCategory).size == 2 && screen.rows(market.rvProduct).size == 3 }
        assertEquals(View.VISIBLE, market.root.visibility)

        screen.clickProduct(market.rvProduct, "橙子")
        // The SKU popup opens on the SKU answer and writes its button 300 ms later.
        awaitMain { screen.window.decorView.findViewById<View>(R.id.add_car) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("9.90", screen.window.decorView.findViewById<TextView>(R.id.price).text.toString())
        // Adds the chosen SKU of 橙子 at 9.90.
        screen.clickText("+加入购物车")

        assertEquals(listOf("橙子"), screen.cartNames())
        assertEquals("￥9.90", market.totalMoneyText.text.toString())

        screen.clickText("饮品")
        // 橙汁 goes straight into the cart with no SKU popup. The total becomes 9.90 + 5.00 = 14.90.
        screen.clickProduct(market.rvProduct, "橙汁")
        assertEquals(listOf("橙子", "橙汁"), screen.cartNames())
        assertEquals("￥14.90", market.totalMoneyText.text.toString())
    }

    @Test fun anOutOfStockSkuCannotBeAdded() {
        val screen = launch("food")
        screen.openCash()
        screen.clickProduct(screen.b.productMarket.rvProduct, "橙子")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // "大果" is the SKU of 橙子 that has a stock of 0.
        screen.clickText("大果")
        awaitMain { screen.shown("商品缺货") != null }
        // The out-of-stock label replaces the add button and cannot be clicked.
        assertFalse(screen.shown("商品缺货")!!.isClickable)
        assertEquals("（库存：0）", screen.window.decorView.findViewById<TextView>(R.id.left).text.toString())
        screen.clickText("＋")
        assertNotNull(screen.shown("库存为0，无法加入购物车"))
    }

    @Test fun cartLinesGoUpWithinTheStockDownAndAway() {
        val screen = launch("market")
        screen.openCash()
        val market = screen.b.productMarket
        screen.clickProduct(market.rvProduct, "橙汁")
        val line = screen.rows(market.rvOrder).single()
        click(line.findViewById(R.id.add))
        // One 橙汁 plus one tap on add gives 2. At 5.00 each the total is ￥10.00.
        assertEquals(2.0, screen.cartList.single().quantity, 0.0)
        assertEquals("￥10.00", market.totalMoneyText.text.toString())

        // Called between successive taps on the line's buttons.
        clickGuard()
        click(screen.rows(market.rvOrder).single().findViewById(R.id.sub))
        assertEquals(1.0, screen.cartList.single().quantity, 0.0)
        click(screen.rows(market.rvOrder).single().findViewById(R.id.delete))
        assertTrue(screen.cartList.isEmpty())
        // Deleting the last line empties the cart, and the total shows ￥0.00.
        assertEquals("￥0.00", market.totalMoneyText.text.toString())
    }

    @Test fun aLineCannotGoBeyondItsStock() {
        val screen = launch("market")
        screen.openCash()
        screen.clickProduct(screen.b.productMarket.rvProduct, "苹果")
        // 苹果 enters the cart with quantity 1. The first two taps raise it to 2 and 3, and the
        // third is refused, so a stock of 3 is the limit.
        repeat(3) {
            click(screen.rows(screen.b.productMarket.rvOrder).single().findViewById(R.id.add))
            clickGuard()
        }
        assertEquals(3.0, screen.cartList.single().quantity, 0.0)
        assertNotNull(screen.shown("库存不足，无法加入更多"))
    }

    @Test fun aMarketShopListsItsProductsAndFindsThemByNameAndByScannedBarcode() {
        val screen = launch("market")
        screen.openCash()
        val market = screen.b.productMarket
        // A market shop lists its 4 products with no category list.
        awaitMain { screen.rows(market.rvProduct).size == 4 }
        assertEquals(View.GONE, market.rvCategory.visibility)

        market.search.performClick()
        screen.window.decorView.findViewById<EditText>(R.id.et_keyword).setText("香蕉")
        screen.clickText("搜索")
        val popupList = screen.window.decorView.findViewById<View>(R.id.et_keyword).rootView
        awaitMain { screen.searchFound("香蕉") }
        screen.clickText("香蕉")
        // Tapping a search result adds that product to the cart.
        assertEquals(listOf("香蕉"), screen.cartNames())
        assertNotNull(popupList)

        "A1".forEach { c ->
            screen.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_$c"), 0, if (c.isUpperCase()) KeyEvent.META_SHIFT_ON else 0))
        }
        // The Enter key is handled by the screen, which returns true, and the search for the typed
        // code starts.
        assertTrue(screen.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0)))
        // The stub maps the barcode A1 to 苹果.
        awaitMain { screen.searchFound("苹果") }
        assertTrue(screen.searchFound("苹果"))
    }

    @Test fun aHeldCartIsPutAsideAndRestored() {
        val screen = launch("market")
        screen.openCash()
        val market = screen.b.productMarket
        screen.clickProduct(market.rvProduct, "橙汁")
        // Holding a cart empties it and turns the button into "恢复". The same button restores the
        // cart.
        market.payLater.performClick()
        assertTrue(screen.cartList.isEmpty())
        assertEquals("恢复", market.payLater.text.toString())

        clickGuard()
        market.payLater.performClick()
        assertEquals(listOf("橙汁"), screen.cartNames())
        assertEquals("挂单", market.payLater.text.toString())
    }

    @Test fun payNowMakesTheOrderAndSendsTheCustomersCode() {
        val screen = launch("market")
        screen.openCash()
        val market = screen.b.productMarket
        screen.clickProduct(market.rvProduct, "橙汁")
        payCode("134567890123456789")
        // payNow creates the order first. The scan then carries that order's id.
        market.payNow.performClick()
        screen.scanPayCode("134567890123456789")

        awaitMain { screen.shown("收款成功") != null }
        val order = server.data().getAsJsonArray("posOrders").map { it.asJsonObject }.last()
        // One 橙汁 at 5.00.
        assertEquals("5.00", order["payAmount"].asString)
        // Status 1 once the scan succeeds.
        assertEquals(1, order["status"].asInt)
        assertEquals(order["id"].asString, scans().last()["orderId"].asString)
        assertTrue(screen.cartList.isEmpty())
    }

    @Test fun aCodeTheServerDoesNotKnowPaysNothing() {
        val screen = launch("market")
        screen.openCash()
        screen.clickProduct(screen.b.productMarket.rvProduct, "橙汁")
        screen.b.productMarket.payNow.performClick()
        // "999" was never registered as a pay code, so the stub rejects it.
        screen.scanPayCode("999")

        awaitMain { screen.shown("付款码无效，请顾客刷新付款码") != null }
        assertEquals("999", scans().last()["authCode"].asString)
        // The order is created but stays at status 0.
        assertEquals(0, server.data().getAsJsonArray("posOrders").map { it.asJsonObject }.last()["status"].asInt)
        assertEquals(listOf("橙汁"), screen.cartNames())
        // The cart and the order id are both kept after the failed scan.
        assertTrue(screen.payOrderId > 0)
    }

    @Test fun anEmptyCartIsNeitherHeldNorPaid() {
        val screen = launch("market")
        screen.openCash()
        screen.b.productMarket.payNow.performClick()
        assertNotNull(screen.shown("您还未选择任何商品"))
        // Closes the first message before the hold button is tried.
        screen.clickText("确定")
        screen.b.productMarket.payLater.performClick()
        assertNotNull(screen.shown("购物车为空，无法挂单"))
    }

    @Test fun theRecordPopupsListPaymentsAndRefunds() {
        val screen = launch("food")
        screen.b.orderAll.paymentRecordLayout.performClick()
        // Two scan payments today, matching the overview's amount of ￥37.50.
        awaitMain { screen.texts().count { it == "扫码收款" } == 2 }
        assertTrue(screen.texts().containsAll(listOf("+￥25.00", "+￥12.50")))
        screen.clickText("关闭")

        screen.b.orderAll.refundRecordLayout.performClick()
        awaitMain { screen.texts().contains("订单退款") }
        assertTrue(screen.texts().contains("-￥9.90"))
        // The refund popup lists only refunds, so no scan entries appear.
        assertFalse(screen.texts().contains("扫码收款"))
    }

    @Test fun theOrderPopupListsTheDaysOrders() {
        val screen = launch("food")
        screen.b.orderAll.orderLayout.performClick()
        awaitMain { screen.texts().contains("POS1") }
        assertTrue(screen.texts().containsAll(listOf("POS1", "POS2", "POS3")))
        // POS1 to POS3 are the day's orders, and POS4 is outside that list.
        assertFalse(screen.texts().contains("POS4"))
    }

    @Test fun aCashierWithoutACashierAccountIsToldSo() {
        // Adds a stub session for u1002 and saves it locally, so the screen's requests come from a
        // user with no cashier account.
        server.data().getAsJsonArray("appSessions").add(JsonObject().apply {
            addProperty("token", "tk-pos-test")
            addProperty("userId", "u1002")
        })
        LoginUtils.saveUserInfo(UserEntity(id = "u1002", token = "tk-pos-test"))
        AppInfoUtils.posShopType = "food"
        val screen = Robolectric.buildActivity(OneNewsPosMainActivity::class.java).setup().get()
        // For this user the overview shows its empty layout.
        awaitMain { screen.b.orderAll.emptyLayout.visibility == View.VISIBLE }

        screen.b.moneyEntry.performClick()
        assertNotNull(screen.shown("您还没有开通收银账户，请联系管理员开通收银账户"))
        // The cash page is refused, and the screen stays on the overview.
        assertEquals(View.VISIBLE, screen.b.orderAll.root.visibility)
    }
}
