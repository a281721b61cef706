/*
 * Covers the VIP shop, its package product list and its category page, and how carts and orders
 * pass between them and the stub server. Screens open through open, which records each controller
 * for the @After to close, and the router is pointed at the app before each test. The server holds
 * two carts here: 14/9001 for the package and 14 for the shop itself. One test checks that adding
 * to the package cart leaves cart 14 absent. A package order is paid with a password and lowers
 * the week's allowance, while a shop order reaches the cashier screen as an unpaid order.
 */
package com.dalrotia.client.vip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.SimpleShopUserPackageVo
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopShopScanPayResultActivity
import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipMoreProductActivity
import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipProductListActivity
import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class VipShopTest {
    private val server = startStubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()

    @Before fun route() = pointRouterAt(app)

    /** The screens listen to cart events on EventBus: they are closed so later tests' events miss them. */
    @After fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        stopStubServer(server)
    }

    /**
     * Generic over the activity type, so one helper opens every screen here and records its
     * controller.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Shop 14 is the shop whose carts are keyed 14 and 14/9001 in the tests below.
     */
    private fun vipShop(): OneNewsOneShopVipShopActivity =
        open(OneNewsOneShopVipShopActivity::class.java, Intent(app, OneNewsOneShopVipShopActivity::class.java).putExtra("shop_id", "14"))

    @Test fun theVipShopShowsThePackageLeftThisWeekAndOpensItsProducts() {
        // Without a sign-in the shop hides the allowance, as the rules test shows, so the user
        // signs in first.
        signIn(server, app)
        val shop = vipShop()
        // Both texts are awaited, so the assertions run only after the shop and the package data
        // have both arrived.
        awaitMain { shop.text(R.id.left_text) == "本周剩余：10斤" && shop.text(R.id.shop_name) == "会员菜园" }
        assertEquals("本周剩余：10斤", shop.text(R.id.left_text))
        assertEquals("本周配送剩余：2次", shop.text(R.id.left_time_text))
        assertEquals("会员菜园", shop.text(R.id.shop_name))

        shop.findViewById<View>(R.id.vip_layout).performClick()
        // The started list screen is checked through its extras: package id 9001 and the receive
        // ways "2,1"; the shop finishes itself as it opens the list.
        val list = awaitStarted(app, OneNewsOneShopVipProductListActivity::class.java)
        assertEquals(9001, list.getParcelableExtra<SimpleShopUserPackageVo>("mSimpleShopUserPackageVo")!!.userPackageId)
        assertEquals("2,1", list.getStringExtra("shopReceiveWay"))
        assertTrue(shop.isFinishing)
    }

    @Test fun thePackageProductsShowWhatIsLeftAndGoInThePackageCart() {
        val list = open(OneNewsOneShopVipProductListActivity::class.java, packageIntent(app))
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { (rows.adapter?.itemCount ?: 0) == 2 && list.barPrice() == "0" }
        assertEquals("套餐类型：月度蔬菜套餐", list.text(R.id.vip_name))
        assertEquals("本周剩余：10斤", list.text(R.id.left))
        assertEquals("本周配送剩余：2次", list.text(R.id.left_times))
        // laidOut makes the rows exist before the first child is read.
        assertEquals("青菜", rows.laidOut().getChildAt(0).findViewById<android.widget.TextView>(R.id.product_name).text.toString())

        // This tap reuses the rows that laidOut has just built; the next tap lays the list out
        // again.
        rows.getChildAt(0).findViewById<View>(R.id.product_add).tap()
        // One piece at 6.00 gives a bar price of 6.00; a second piece brings the quantity to 2 and
        // the price to 12.00.
        awaitMain { server.cart("14/9001")?.size() == 1 && list.barPrice() == "6.00" }
        rows.laidOut().getChildAt(0).findViewById<View>(R.id.product_add).tap()
        awaitMain { server.cart("14/9001")!![0].asJsonObject.get("quantity").asInt == 2 && list.barPrice() == "12.00" }
        assertEquals(1401, server.cart("14/9001")!![0].asJsonObject.get("productId").asInt)
        assertEquals("12.00", list.barPrice())
        // The shop's own cart is still absent, so package items do not go into it.
        assertEquals(null, server.cart("14"))
    }

    @Test fun aPackageOrderIsPaidWithThePasswordAndCountsAgainstTheWeek() {
        val list = open(OneNewsOneShopVipProductListActivity::class.java, packageIntent(app))
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { (rows.adapter?.itemCount ?: 0) == 2 && list.barPrice() == "0" }
        rows.laidOut().getChildAt(0).findViewById<View>(R.id.product_add).tap()
        awaitMain { server.cart("14/9001")?.size() == 1 && list.barPrice() == "6.00" }
        rows.laidOut().getChildAt(0).findViewById<View>(R.id.product_add).tap()
        awaitMain { server.cart("14/9001")!![0].asJsonObject.get("quantity").asInt == 2 && list.barPrice() == "12.00" }

        list.findViewById<View>(R.id.buy).performClick()
        payWithPassword(list, "123456")
        val result = awaitStarted(app, OneNewsOneShopShopScanPayResultActivity::class.java)
        // getIntExtra falls back to 0, so this fails if pay_result is missing as well as if it is
        // 0.
        assertEquals(1, result.getIntExtra("pay_result", 0))
        val order = server.orders().single()
        assertEquals("paid", order.get("payStatus").asString)
        assertEquals("9001", order.get("userPackageId").asString)
        // After payment the package cart is still stored, but it is empty.
        assertEquals(0, server.cart("14/9001")!!.size())

        // Two jin of greens twice: the package has 6 of its 10 jin and one of its two deliveries left.
        signIn(server, app)
        val shop = vipShop()
        // The new shop screen reads the allowance again, so the wait covers the server's recount
        // after the order.
        awaitMain { shop.text(R.id.left_text) == "本周剩余：6斤" }
        assertEquals("本周剩余：6斤", shop.text(R.id.left_text))
        assertEquals("本周配送剩余：1次", shop.text(R.id.left_time_text))
    }

    @Test fun theVipShopListsItsCategoriesAndChecksOutItsOwnCart() {
        val shop = vipShop()
        val categories = shop.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { (categories.adapter?.itemCount ?: 0) == 2 && shop.barPrice() == "0" }
        // Row 0 of the outer list is the first category, which holds its own nested product list.
        val greens = categories.laidOut().getChildAt(0)
        assertEquals("时令蔬菜", greens.findViewById<android.widget.TextView>(R.id.label).text.toString())
        // The tap goes to the nested rv_category list inside the category row, not to the outer
        // list.
        greens.findViewById<RecyclerView>(R.id.rv_category).getChildAt(0).findViewById<View>(R.id.product_add).tap()
        // The shop's own cart, key 14, gets product 1401, and the num badge shows one piece.
        awaitMain { server.cart("14")?.size() == 1 && shop.text(R.id.num) == "1" }
        assertEquals(1401, server.cart("14")!![0].asJsonObject.get("productId").asInt)
        assertEquals("1", shop.text(R.id.num))

        shop.findViewById<View>(R.id.buy).performClick()
        // The confirm view appears only after buy, so the test waits for it before tapping.
        awaitMain { shop.findViewById<View>(R.id.confirm) != null }
        shop.findViewById<View>(R.id.confirm).performClick()
        val cashier = awaitStarted(app, OneNewsOneShopPayActivity::class.java)
        // One piece at 6.00 reaches the cashier as payAmount 6.00 and leaves a single unpaid order
        // on the server.
        assertEquals("6.00", cashier.getStringExtra("payAmount"))
        assertEquals("unpaid", server.orders().single().get("payStatus").asString)
    }

    @Test fun aCategoryPageAddsToTheShopCartAndChecksOut() {
        // The extras stand in for what the shop passes when it opens a category: shop, category,
        // receive ways and shop name.
        val intent = Intent(app, OneNewsOneShopVipMoreProductActivity::class.java)
            .putExtra("shop_id", "14").putExtra("category_id", 141).putExtra("category_name", "时令蔬菜")
            .putExtra("receiveWayMap", hashMapOf("商家配送" to "2")).putExtra("curReceiveWayText", "商家配送")
            .putExtra("shopReceiveWay", "2").putExtra("mShopName", "会员菜园")
        val page = open(OneNewsOneShopVipMoreProductActivity::class.java, intent)
        val rows = page.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { (rows.adapter?.itemCount ?: 0) == 2 }
        assertEquals("时令蔬菜", page.text(R.id.shop_name))
        // Row 1 is product 1402, one piece of which gives a bar price of 4.00.
        rows.laidOut().getChildAt(1).findViewById<View>(R.id.product_add).tap()
        awaitMain { server.cart("14")?.size() == 1 && page.barPrice() == "4.00" }
        assertEquals(1402, server.cart("14")!![0].asJsonObject.get("productId").asInt)
        assertEquals("4.00", page.barPrice())

        page.findViewById<View>(R.id.buy).performClick()
        awaitMain { page.findViewById<View>(R.id.confirm) != null }
        page.findViewById<View>(R.id.confirm).performClick()
        // The amount passed to the cashier matches the 4.00 bar price of the single piece.
        val cashier = awaitStarted(app, OneNewsOneShopPayActivity::class.java)
        assertEquals("4.00", cashier.getStringExtra("payAmount"))
    }
}
