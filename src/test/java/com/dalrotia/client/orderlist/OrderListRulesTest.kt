/*
 * Checks the rules the order list keeps under Robolectric against the stub server: which orders
 * each status tab shows, which buttons each status gets, and refused payments and confirmations.
 * It also covers the signed-out and empty states and the pages a row opens. Unlike the jobs test,
 * each test logs in itself, so the signed-out case can run without a session. Screens go through
 * OpenedScreens and are destroyed before the server stops.
 */
package com.dalrotia.client.orderlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.account.loginAs
import com.dalrotia.client.account.nextStarted
import com.dalrotia.client.account.toastShown
import com.dalrotia.client.awaitMain
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopClothOrderExpressDetailActivity
import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderCardDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the order list rests on: status filter, per-status actions, refusals and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class OrderListRulesTest {
    private val server = startStubServer()
    private val screens = OpenedScreens()

    /**
     * Only the router is set here. Tests that need a user call loginAs themselves.
     */
    @Before fun route() = pointRouterAt(RuntimeEnvironment.getApplication())

    @After fun stop() {
        screens.destroy()
        stopStubServer(server)
    }

    @Test fun eachStatusTabListsOnlyOrdersOfThatStatus() {
        server.loginAs("u1001")
        val screen = screens.orders(5)
        // Position 5 opens page 6, whose single order is awaiting the shop's approval of a refund.
        val returned = screen.page(6).rows(1)
        assertEquals("退款申请中,待商家同意", returned[0].text(R.id.order_state))
        assertEquals(listOf("删除订单"), returned[0].buttons())
        findText(screen.findViewById(R.id.tab_layout), "已完成")!!.performClick()
        // Tapping a tab selects the page that is already hosted, so page(3) finds it by its
        // page_type argument.
        val finished = screen.page(3).rows(1)
        // A card order stays redeemable once completed: its codes instead of delete.
        assertEquals(listOf("申请退款", "查看券码"), finished[0].buttons())
        // The shown amount keeps a trailing space, and the assertion must match it.
        assertEquals("消费豆:30.00 ", finished[0].text(R.id.order_money))
    }

    @Test fun aCardOrdersCodesOpenTheCardPage() {
        server.loginAs("u1001")
        // Position 4 opens directly on page 3, the completed tab.
        val finished = screens.orders(4).page(3).rows(1)
        finished[0].findViewById<View>(R.id.button3).performClick()
        val next = nextStarted()!!
        assertEquals(OneNewsOneShopOrderCardDetailActivity::class.java.name, next.component?.className)
        // The order id travels as a String extra, "31", not as an int.
        assertEquals("31", next.getStringExtra("orderId"))
        assertEquals("别类商店", next.getStringExtra("shopName"))
    }

    @Test fun aSchoolUniformOrderOpensItsPageWithStudentAndSpec() {
        server.loginAs("u1001")
        // Row 1 of the shipped page is the uniform order. Row 0 is order 34, which the confirm
        // tests use.
        val rows = screens.orders(3).page(2).rows(2)
        assertEquals(listOf("查看订单", "申请退款", "确认收货"), rows[1].buttons())
        rows[1].findViewById<View>(R.id.button1).performClick()
        val next = nextStarted()!!
        assertEquals(OneNewsOneShopClothOrderExpressDetailActivity::class.java.name, next.component?.className)

        // Builds the detail screen from the recorded intent, because Robolectric does not start
        // it.
        val page = Robolectric.buildActivity(OneNewsOneShopClothOrderExpressDetailActivity::class.java, next).setup().get()
        assertEquals("校服专卖", page.findViewById<android.widget.TextView>(R.id.shop_name).text.toString())
        val items = page.findViewById<RecyclerView>(R.id.rv_list)
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 1080, 1920)
        val item = items.getChildAt(0)
        assertEquals("夏季校服 x 1", item.text(R.id.product_name))
        assertEquals("尺码:140 ", item.text(R.id.product_rule))
        // The student fields are one per line, joined by newlines.
        assertEquals("学校：琅琊小学\n年级：三年级\n班级：2班\n姓名：林小雨\n学号：20260301", item.text(R.id.school_info))
    }

    @Test fun aWrongPayPasswordIsRefusedAndTheOrderStaysUnpaid() {
        server.loginAs("u1001")
        val screen = screens.orders(1)
        screen.page(0).rows(2)[1].findViewById<View>(R.id.button3).performClick()
        awaitMain { findEdit(screen.window.decorView) != null }
        findEdit(screen.window.decorView)!!.setText("000000")
        findText(screen.window.decorView, "确定")!!.performClick()
        awaitMain { toastShown("支付密码错误") }
        assertEquals(true, toastShown("支付密码错误"))
        // A refused password leaves order 33 at status 0, still unpaid.
        assertEquals(0, server.order(33)["status"].asInt)
    }

    @Test fun theServerRefusesToConfirmAnOrderNoLongerShipped() {
        server.loginAs("u1001")
        val screen = screens.orders(3)
        val rows = screen.page(2).rows(2)
        // Changed after the rows loaded, so the screen still offers "确认收货" while the stored order
        // no longer allows it.
        server.order(34).addProperty("status", 4) // closed meanwhile, elsewhere
        rows[0].findViewById<View>(R.id.button3).performClick()
        screen.confirmPopup()
        awaitMain { toastShown("订单不可确认收货") }
        assertEquals(true, toastShown("订单不可确认收货"))
        // The failed confirm leaves the status as the test set it.
        assertEquals(4, server.order(34)["status"].asInt)
    }

    @Test fun withoutSignInTheListAsksToSignInAndShowsNothing() {
        // No loginAs in this test, so the screen opens with no session.
        val screen = screens.orders(0)
        awaitMain { toastShown("请先登录") }
        assertEquals(true, toastShown("请先登录"))
        val list = screen.page(-1).requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The all page's adapter stays empty and no rows are loaded.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test fun aPickupStatusWithNoOrdersShowsTheEmptyPage() {
        val page = screens.listPage("page_type" to 3, "order_type" to 3, "shop_id" to 12, "pickup_id" to 41)
        // With a count of 0, rows() waits for the adapter's empty view instead of a row count.
        page.page(3).rows(0)
        // Searches the whole window for the empty page's text.
        assertEquals(true, findText(page.window.decorView, "暂无数据") != null)
    }
}
