/*
 * Checks the weekly limits a VIP package puts on orders, through the package product list and the
 * VIP shop screens, against a stub server. Each screen built is added to screens, so the @After
 * can pause, stop and destroy it before the server stops. order waits for two product rows and a
 * bar price of 0. It then adds one piece at a time, each time waiting until both the server's
 * 14/9001 cart and the on-screen count show the new quantity, and finally presses buy. A refusal
 * is read from the last toast and from the server holding no orders.
 */
package com.dalrotia.client.vip

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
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
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

/** What the package allows in a week, as the server holds the package's orders to it. */
@RunWith(RobolectricTestRunner::class)
class VipPackageRulesTest {
    private val server = startStubServer()
    /**
     * A getter, so the application is fetched on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()

    @Before fun route() = pointRouterAt(app)

    @After fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        stopStubServer(server)
    }

    private fun packageList(): OneNewsOneShopVipProductListActivity =
        Robolectric.buildActivity(OneNewsOneShopVipProductListActivity::class.java, packageIntent(app)).also { screens.add(it) }.setup().get()

    /** Puts count pieces of the row's product in the package cart and asks for the order. */
    private fun order(list: OneNewsOneShopVipProductListActivity, row: Int, count: Int) {
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { (rows.adapter?.itemCount ?: 0) == 2 && list.barPrice() == "0" }
        for (n in 1..count) {
            // The row is found again on each pass after laidOut, rather than kept from the first
            // pass.
            rows.laidOut().getChildAt(row).findViewById<View>(R.id.product_add).tap()
            // Waiting for quantity n on the server and in the num view keeps each tap from running
            // before the last one is stored; with count 4 the loop ends at quantity 4.
            awaitMain { server.cart("14/9001")?.firstOrNull()?.asJsonObject?.get("quantity")?.asInt == n && list.text(R.id.num) == "$n" }
        }
        // buy is pressed without a wait; each test then waits for the toast.
        list.findViewById<View>(R.id.buy).performClick()
    }

    /** The last toast's text (the toast helper may show it in a view of its own). */
    private fun toast(): String? =
        ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.firstText()?.text?.toString()

    @Test fun theWeeklyAllowanceRefusesMoreThanIsLeft() {
        // Four potatoes weigh 12 jin; the package has 10 left this week.
        val list = packageList()
        // Row 1 holds the potatoes the comment above refers to; the next test uses row 0.
        order(list, 1, 4)
        awaitMain { toast() == "超出本周剩余额度：剩余10斤" }
        assertEquals("超出本周剩余额度：剩余10斤", toast())
        assertTrue(server.orders().isEmpty())
        // confirm staying null shows that no order confirmation opened.
        assertEquals(null, list.findViewById<View>(R.id.confirm))
    }

    @Test fun noOrderOnceTheWeeksDeliveriesAreUsed() {
        // weekTimes 0 on the first package leaves no deliveries, so even one piece is refused.
        server.data().getAsJsonArray("vipPackages")[0].asJsonObject.addProperty("weekTimes", 0)
        val list = packageList()
        order(list, 0, 1)
        awaitMain { toast() == "本周配送次数已用完" }
        assertEquals("本周配送次数已用完", toast())
        assertTrue(server.orders().isEmpty())
    }

    @Test fun withoutASignInTheShopShowsNoPackage() {
        // There is no sign-in here; waiting for the shop name makes the visibility checks run
        // after the shop's data has arrived.
        val shop = Robolectric.buildActivity(OneNewsOneShopVipShopActivity::class.java,
            android.content.Intent(app, OneNewsOneShopVipShopActivity::class.java).putExtra("shop_id", "14")).also { screens.add(it) }.setup().get()
        awaitMain { shop.text(R.id.shop_name) == "会员菜园" }
        // Without a sign-in, the left text is INVISIBLE rather than GONE, while the package layout
        // stays visible.
        assertEquals(View.INVISIBLE, shop.findViewById<View>(R.id.left_text).visibility)
        assertEquals(View.VISIBLE, shop.findViewById<View>(R.id.vip_layout).visibility)
    }
}
