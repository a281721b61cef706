/*
 * Robolectric tests of the shop screens, run against a local server: the product page with its
 * spec popup, the shop page with its cart popup, checkout and zero-amount payment. Before each
 * test the router is pointed at the application; after each, the server is stopped. Tests drive
 * the screens by clicks and then wait, through awaitMain, until both the server's data and the
 * shown text agree. Server-side effects are read through cart and order. orderOneApple sets an SKU
 * price, adds one apple, buys it and confirms the order. payWithPassword then fills the password
 * popup that opens and returns the next started screen.
 */
package com.dalrotia.client.shop

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.account.toastShown
import com.dalrotia.client.awaitMain
import com.dalrotia.client.pos.clickGuard
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopDetailActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopProductDetailActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopShopScanPayResultActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductAndCheckoutTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and data.
     */
    private val server = startStubServer()
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun route() = pointRouterAt(app)

    @After fun stop() = stopStubServer(server)

    /**
     * Returns null when the server has no cart array or no cart for the shop, so checks such as
     * cart("11")?.size() == 1 are false until the cart exists.
     */
    private fun cart(shopId: String) = server.data().getAsJsonArray("shopCarts")?.map { it.asJsonObject }
        ?.firstOrNull { it.get("shopId").asString == shopId }?.getAsJsonArray("cartList")

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * The list is measured 1080 px wide and at most 1920 px tall, then laid out at its measured
     * height so its rows exist as child views.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * The shop id is always 11, the shop that cart reads.
     */
    private fun productPage(productId: String): OneNewsOneShopProductDetailActivity {
        val intent = Intent(app, OneNewsOneShopProductDetailActivity::class.java)
            .putExtra("product_id", productId).putExtra("shop_id", "11")
        return Robolectric.buildActivity(OneNewsOneShopProductDetailActivity::class.java, intent).setup().get()
    }

    private fun awaitStarted(): Intent {
        var next: Intent? = null
        // Each poll removes the next started intent; the first one found is kept in next and
        // returned.
        awaitMain { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    @Test fun theSpecPopupChoosesASkuWithinItsStockAndPutsItInTheCart() {
        val page = productPage("1003")
        awaitMain { text(page, R.id.product_name) == "橙子" }
        assertEquals("库存：20", text(page, R.id.product_stock))
        assertEquals("选规格", text(page, R.id.add))

        page.findViewById<View>(R.id.add).performClick()
        // The left view exists only once the spec popup is showing.
        awaitMain { page.findViewById<TextView>(R.id.left) != null }
        assertEquals("9.90", text(page, R.id.price))
        // Child 1 of the first spec row's values is out of stock; choosing it changes the add
        // button and shows a stock of 0. Child 0 then brings back a stocked value, and product_add
        // raises the count to 2.
        val values = laidOut(page.findViewById(R.id.rv_list)).getChildAt(0).findViewById<android.view.ViewGroup>(R.id.values)
        values.getChildAt(1).performClick()
        assertEquals("商品缺货", text(page, R.id.add_car))
        assertEquals("（库存：0）", text(page, R.id.left))
        values.getChildAt(0).performClick()
        page.findViewById<View>(R.id.product_add).performClick()
        assertEquals("2", text(page, R.id.product_num))

        page.findViewById<View>(R.id.add_car).performClick()
        // 2 × 9.90 = 19.80; the wait needs both the server line and the popup's total.
        awaitMain { cart("11")?.size() == 1 && text(page, R.id.car_price) == "19.80" }
        val line = cart("11")!![0].asJsonObject
        // 5003 is the SKU of the value chosen, stored with the quantity 2 chosen in the popup.
        assertEquals(5003, line.get("productSkuId").asInt)
        assertEquals(2, line.get("quantity").asInt)
        assertEquals("19.80", text(page, R.id.car_price))
    }

    @Test fun buyNowOnASkuWithNoStockOrdersNothing() {
        val page = productPage("1003")
        awaitMain { text(page, R.id.product_name) == "橙子" }
        page.findViewById<View>(R.id.add).performClick()
        awaitMain { page.findViewById<TextView>(R.id.left) != null }
        val values = laidOut(page.findViewById(R.id.rv_list)).getChildAt(0).findViewById<android.view.ViewGroup>(R.id.values)
        values.getChildAt(1).performClick()
        assertEquals("（库存：0）", text(page, R.id.left))
        page.findViewById<View>(R.id.add_buy).performClick()
        // The wait also ends if an order is placed, so a wrongly made order is caught by the next
        // check rather than by a timeout.
        awaitMain { toastShown("库存为0，无法购买") || server.data().getAsJsonArray("shopOrders").size() > 0 }
        assertEquals(0, server.data().getAsJsonArray("shopOrders").size())
        assertTrue(toastShown("库存为0，无法购买"))
    }

    @Test fun theCartPopupChangesQuantitiesAndClearsTheServerCart() {
        val intent = Intent(app, OneNewsOneShopDetailActivity::class.java).putExtra("shop_id", "11")
        val shop = Robolectric.buildActivity(OneNewsOneShopDetailActivity::class.java, intent).setup().get()
        // The server cart comes in an answer of its own; the bar shows "0" once it is in.
        awaitMain { (shop.findViewById<RecyclerView>(R.id.rv_product)?.adapter?.itemCount ?: 0) == 3 && text(shop, R.id.price) == "0" }
        val products = shop.findViewById<RecyclerView>(R.id.rv_product)
        // The first product's add button puts one piece in the server cart, and the bar shows 1.
        laidOut(products).getChildAt(0).findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart("11")?.size() == 1 && text(shop, R.id.num) == "1" }

        shop.findViewById<View>(R.id.car_image).performClick()
        // The cart popup's rows are laid out so the first line's add button can be clicked.
        val lines = laidOut(shop.findViewById(R.id.rv_list))
        lines.getChildAt(0).findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart("11")!![0].asJsonObject.get("quantity").asInt == 2 && text(shop, R.id.total) == "合计：￥25.00" }
        assertEquals("合计：￥25.00", text(shop, R.id.total))
        // The apple's stock is 3: a fourth is refused in the popup and never reaches the server.
        clickGuard()
        lines.getChildAt(0).findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart("11")!![0].asJsonObject.get("quantity").asInt == 3 }
        clickGuard()
        lines.getChildAt(0).findViewById<View>(R.id.product_add).performClick()
        // The condition never holds, so the full wait passes before the quantity is read; a
        // request that slipped through would have reached the server by then.
        awaitMain { false }
        assertEquals(3, cart("11")!![0].asJsonObject.get("quantity").asInt)

        // Clearing empties the server cart, and the bar's price goes back to 0.
        shop.findViewById<View>(R.id.clear).performClick()
        awaitMain { cart("11")?.size() == 0 && text(shop, R.id.price) == "0" }
        assertEquals("0", text(shop, R.id.price))
    }

    @Test fun afterTheCartIsClearedTheNextAddPutsOneInIt() {
        val page = productPage("1001")
        awaitMain { text(page, R.id.product_name) == "苹果" }
        page.findViewById<View>(R.id.add).performClick()
        awaitMain { cart("11")?.size() == 1 }
        page.findViewById<View>(R.id.car_image).performClick()
        page.findViewById<View>(R.id.clear).performClick()
        awaitMain { cart("11")?.size() == 0 }
        clickGuard()
        page.findViewById<View>(R.id.add).performClick()
        // A count left over from before the clear would show here as a quantity above 1.
        awaitMain { cart("11")?.size() == 1 }
        assertEquals(1, cart("11")!![0].asJsonObject.get("quantity").asInt)
    }

    /** Puts one apple (at the given price) in the cart from its product page and confirms the order. */
    private fun orderOneApple(price: String): OneNewsOneShopProductDetailActivity {
        // The price is set on SKU 5001 in the server data before the page opens, so the page loads
        // the new price.
        server.data().getAsJsonArray("productSkus").map { it.asJsonObject }.first { it.get("id").asInt == 5001 }.addProperty("price", price)
        val page = productPage("1001")
        // The shop's receive ways come with the shop's details, a request of their own.
        val shopWays = page.javaClass.getDeclaredField("shopReceiveWay").apply { isAccessible = true }
        awaitMain { text(page, R.id.product_name) == "苹果" && shopWays.get(page) != "" }
        page.findViewById<View>(R.id.add).performClick()
        // The page's own cart list, which buy reads, takes the server's answer after the server stores it.
        awaitMain { cart("11")?.size() == 1 && page.cartList.isNotEmpty() }
        page.findViewById<View>(R.id.buy).performClick()
        // The confirm button exists only once the confirm popup is showing.
        awaitMain { page.findViewById<View>(R.id.confirm) != null }
        page.findViewById<View>(R.id.confirm).performClick()
        return page
    }

    /**
     * The first order; each test here places at most one.
     */
    private fun order(): JsonObject = server.data().getAsJsonArray("shopOrders")[0].asJsonObject

    @Test fun aNoteChangedInTheConfirmPopupKeepsTheDefaultAddress() {
        val intent = Intent(app, OneNewsOneShopDetailActivity::class.java).putExtra("shop_id", "11")
        val shop = Robolectric.buildActivity(OneNewsOneShopDetailActivity::class.java, intent).setup().get()
        awaitMain { (shop.findViewById<RecyclerView>(R.id.rv_product)?.adapter?.itemCount ?: 0) == 3 && text(shop, R.id.price) == "0" }
        laidOut(shop.findViewById(R.id.rv_product)).getChildAt(0).findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart("11")?.size() == 1 && text(shop, R.id.num) == "1" }
        shop.findViewById<View>(R.id.buy).performClick()
        awaitMain { shop.findViewById<View>(R.id.confirm) != null }
        shop.findViewById<EditText>(R.id.note).setText("放门卫室")
        shop.findViewById<View>(R.id.confirm).performClick()
        // The wait needs both the note and the unpaid status, so the order is fully stored before
        // the checks.
        awaitMain { order().has("note") && order().get("payStatus").asString == "unpaid" }
        assertEquals("放门卫室", order().get("note").asString)
        // The default address of the stub data.
        assertEquals(31, order().get("addressId").asInt)
    }

    @Test fun checkoutMakesTheOrderAndOpensTheCashier() {
        orderOneApple("12.50")
        val cashier = awaitStarted()
        assertEquals(OneNewsOneShopPayActivity::class.java.name, cashier.component?.className)
        // One apple at 12.50 gives the amount passed to the cashier; the order number comes from
        // the server.
        assertEquals("12.50", cashier.getStringExtra("payAmount"))
        assertEquals("SN100001", cashier.getStringExtra("orderSn"))
        assertEquals("unpaid", order().get("payStatus").asString)
        // Placing the order also empties the server cart.
        assertEquals(0, cart("11")!!.size())
    }

    private fun payWithPassword(page: OneNewsOneShopProductDetailActivity, password: String): Intent {
        // The password field is found by its hint and the confirm button by its text, anywhere
        // under the page's decor view.
        awaitMain { findEdit(page.window.decorView) != null }
        findEdit(page.window.decorView)!!.setText(password)
        findText(page.window.decorView, "确定")!!.performClick()
        return awaitStarted()
    }

    @Test fun aZeroAmountOrderIsPaidWithCoinsAndThePassword() {
        val page = orderOneApple("0")
        // A price of 0 makes the order payable with coins and the password; pay_result is 1 when
        // the payment succeeds.
        val result = payWithPassword(page, "123456")
        assertEquals(OneNewsOneShopShopScanPayResultActivity::class.java.name, result.component?.className)
        assertEquals(1, result.getIntExtra("pay_result", 0))
        assertEquals("paid", order().get("payStatus").asString)
    }

    @Test fun aWrongPasswordLeavesTheZeroAmountOrderUnpaid() {
        val page = orderOneApple("0")
        val result = payWithPassword(page, "000000")
        // A wrong password gives pay_result 2 with an error message, and the order stays unpaid.
        assertEquals(2, result.getIntExtra("pay_result", 0))
        assertEquals("支付密码错误", result.getStringExtra("pay_error_msg"))
        assertEquals("unpaid", order().get("payStatus").asString)
    }

    /**
     * Depth first; returns the first match found, or null when none matches.
     */
    private fun findEdit(view: View): EditText? {
        if (view is EditText && view.hint?.toString() == "请输入支付密码") return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findEdit(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
