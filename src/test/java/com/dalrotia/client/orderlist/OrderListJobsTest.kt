/*
 * Checks the order list's everyday jobs under Robolectric against a stub server, signed in as
 * u1001 before each test. Most tests open the order screen at a tab through OpenedScreens, wait
 * for a status page's rows, tap a row button and confirm the popup. They then read the stub's
 * stored order and the toast to see that the change was kept. Shop and pickup-point lists are
 * hosted alone through listPage with their page_type, order_type, shop_id and pickup_id arguments.
 * After each test the opened screens are destroyed first, then the stub server is stopped.
 */
package com.dalrotia.client.orderlist

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.account.loginAs
import com.dalrotia.client.account.nextStarted
import com.dalrotia.client.account.toastShown
import com.dalrotia.client.awaitMain
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_business.OneNewsOneShopBusinessMainActivity
import com.dalrotia.client.ui.module_shop.fragment.ShopOrderListFragment
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayActivity
import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderClassActivity
import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopUserCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The order list's jobs: the lists of a user, a shop and a pickup point, and what a buyer does to an order. */
@RunWith(RobolectricTestRunner::class)
class OrderListJobsTest {
    /**
     * A field initializer, so it runs once for every test method, since JUnit 4 makes a new
     * instance of the class for each test; changes a test makes to the stub's orders stay inside
     * that test.
     */
    private val server = startStubServer()
    /**
     * Collects the controller of every screen opened through it, so stop() can destroy them all.
     */
    private val screens = OpenedScreens()

    @Before fun setUp() {
        // Done in @Before, ahead of the login and of any screen the test builds.
        pointRouterAt(RuntimeEnvironment.getApplication())
        server.loginAs("u1001")
    }

    @After fun stop() {
        screens.destroy()
        stopStubServer(server)
    }

    /**
     * Robolectric only records the intent the wallet's icon starts and does not launch it. So the
     * test checks that intent, then builds the order screen itself with the same position.
     */
    @Test fun theWalletsOrderRowOpensTheUsersOrdersByStatus() {
        val wallet = Robolectric.buildActivity(OneNewsOneShopUserCenterActivity::class.java).setup().get()
        wallet.findViewById<View>(R.id.ll_icon_1).performClick()
        val next = nextStarted()!!
        assertEquals(OneNewsOneShopOrderClassActivity::class.java.name, next.component?.className)
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, next.getIntExtra("position", -1))

        val screen = screens.orders(1)
        assertEquals("我的订单", screen.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        // rows(2) waits until the page's adapter holds exactly two orders, then lays the list out
        // so its row views exist.
        val pending = screen.page(ShopOrderListFragment.ORDER_PENDING_PAYMENT_TYPE).rows(2)
        assertEquals(listOf("待付款", "待付款"), pending.map { it.text(R.id.order_state) })
        assertEquals("别类商店", pending[0].text(R.id.user_name))
        // products() gives one "name x quantity" line per product. "共3件" is the sum of the
        // quantities, 2 + 1 = 3.
        assertEquals(listOf("洗衣液 x 2", "纸巾 x 1"), pending[0].products())
        assertEquals("共3件", pending[0].text(R.id.order_num))
        // buttons() keeps only the visible ones of button0 to button3, left to right, so a pending
        // order shows two of its four buttons.
        assertEquals(listOf("取消订单", "立即支付"), pending[0].buttons())

        // The 全部 tab: the user's orders of every status, none of another user's.
        findText(screen.findViewById(R.id.tab_layout), "全部")!!.performClick()
        // Eight rows in server order. Index 5, "已关闭", is the closed order the delete test picks by
        // position.
        val all = screen.page(ShopOrderListFragment.ALL_ORDER_TYPE).rows(8)
        assertEquals(listOf("已完成", "待付款", "待付款", "待收货", "待发货", "已关闭", "待收货", "退款申请中,待商家同意"),
            all.map { it.text(R.id.order_state) })
    }

    @Test fun aShopListsItsOrdersWithTheBuyers() {
        // A shop's list: page_type -1 with order_type 2 and shop 12. The rows carry the buyer's
        // name and phone instead of the shop's name.
        val page = screens.listPage("page_type" to -1, "order_type" to 2, "shop_id" to 12)
        val rows = page.page(-1).rows(2)
        assertEquals(listOf("林小雨", "周明"), rows.map { it.text(R.id.user_name) })
        assertEquals(listOf("13800000001", "13800000002"), rows.map { it.text(R.id.phone) })
        // School-uniform orders: the shop only looks; the buyer's cancel and confirm are hidden.
        assertEquals(listOf("查看订单"), rows[0].buttons())
        assertEquals(true, rows[0].shown(R.id.image_view8))
    }

    @Test fun aPickupPointListsTheShopsOrdersToHandOutThere() {
        // The pickup point's list of the same shop: page_type 1, filtered to pickup 41, which here
        // holds one order awaiting shipment.
        val page = screens.listPage("page_type" to 1, "order_type" to 3, "shop_id" to 12, "pickup_id" to 41)
        val rows = page.page(1).rows(1)
        assertEquals("待发货", rows[0].text(R.id.order_state))
        assertEquals(listOf("夏季校服 x 2"), rows[0].products())
    }

    @Test fun thePickupPointsPageShowsEachOrdersBuyerAndProductPictures() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OneNewsOneShopBusinessMainActivity::class.java)
            .putExtra("shop_id", 12).putExtra("pickup_id", 41)
        // A different screen from the list fragment, so the rows() helper does not apply; the test
        // reads this screen's RecyclerView directly.
        val page = Robolectric.buildActivity(OneNewsOneShopBusinessMainActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { list.adapter!!.itemCount == 2 }
        // RecyclerView creates child views only during layout. The list is measured and laid out
        // at a fixed 1080x1920 so getChildAt can return the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("MO202612150037", "MO202612150038"), rows.map { it.text(R.id.order_sn) })
        assertEquals(listOf("林小雨", "周明"), rows.map { it.text(R.id.user_name) })
        val pictures = rows[0].findViewById<RecyclerView>(R.id.rv_image)
        assertEquals(1, pictures.childCount)
        // A non-null drawable means the product picture was set on the row's image.
        assertEquals(true, pictures.getChildAt(0).findViewById<ImageView>(R.id.image).drawable != null)
    }

    @Test fun cancellingAPendingOrderIsStoredAndLeavesItsTab() {
        val screen = screens.orders(1)
        // Tab position and page_type differ. In these tests position 0 opens page -1, 1 opens 0, 3
        // opens 2, 4 opens 3 and 5 opens 6.
        val rows = screen.page(0).rows(2)
        // Row 0 of the pending tab is order 32, the first order in the stub's pending list;
        // button2 is its cancel button.
        rows[0].findViewById<View>(R.id.button2).performClick()
        screen.confirmPopup()
        // Waits on the stored status rather than the screen, so the checks after it see the
        // server's state once the request has been handled.
        awaitMain { server.order(32)["status"].asInt == 4 }
        assertEquals(4, server.order(32)["status"].asInt)
        // After the cancel, the pending page reloads with only order 33 left, whose product line
        // is "纸巾 x 3".
        assertEquals(listOf("纸巾 x 3"), screen.page(0).rows(1)[0].products())
        assertEquals(true, toastShown("订单已取消"))
    }

    @Test fun confirmingReceiptOfAShippedOrderIsStored() {
        // Position 3 opens page 2, the shipped orders. Row 0 is order 34, and button3 is its
        // "确认收货".
        val screen = screens.orders(3)
        val rows = screen.page(2).rows(2)
        assertEquals(listOf("查看物流", "申请退款", "确认收货"), rows[0].buttons())
        rows[0].findViewById<View>(R.id.button3).performClick()
        screen.confirmPopup()
        awaitMain { server.order(34)["status"].asInt == 3 }
        assertEquals(3, server.order(34)["status"].asInt)
        // The uniform order is what stays on the page after order 34 leaves.
        assertEquals(listOf("夏季校服 x 1"), screen.page(2).rows(1)[0].products())
    }

    @Test fun deletingAClosedOrderIsStoredAndItLeavesTheList() {
        val screen = screens.orders(0)
        // Index 5 of the all tab's eight rows is order 36, the closed one. Its only action is
        // delete, on button3.
        val closed = screen.page(-1).rows(8)[5]
        assertEquals(listOf("删除订单"), closed.buttons())
        closed.findViewById<View>(R.id.button3).performClick()
        screen.confirmPopup()
        // Waits for the field to appear instead of a value, then checks that the value is 1.
        awaitMain { server.order(36).has("deleteStatus") }
        assertEquals(1, server.order(36)["deleteStatus"].asInt)
        // The all tab drops from 8 rows to 7, so the deleted order leaves the list even though the
        // stub keeps it with deleteStatus set.
        assertEquals(7, screen.page(-1).rows(7).size)
    }

    @Test fun payingACoinOrderByBalanceWithThePasswordIsStored() {
        val screen = screens.orders(1)
        // Row 1 is order 33, priced in 消费豆. Its pay button opens a password dialog on this screen
        // instead of starting the cashier.
        screen.page(0).rows(2)[1].findViewById<View>(R.id.button3).performClick()
        awaitMain { findEdit(screen.window.decorView) != null }
        assertEquals(true, findText(screen.window.decorView, "消费豆:18.00") != null)
        findEdit(screen.window.decorView)!!.setText("123456")
        findText(screen.window.decorView, "确定")!!.performClick()
        awaitMain { server.order(33)["status"].asInt == 1 }
        assertEquals("paid", server.order(33)["payStatus"].asString)
        // Order 33 leaves the pending tab, so the remaining row is order 32 with its two product
        // lines.
        assertEquals(listOf("洗衣液 x 2", "纸巾 x 1"), screen.page(0).rows(1)[0].products())
        assertEquals(true, toastShown("付款成功"))
    }

    @Test fun payingAnOrderWithMoneyOpensTheCashier() {
        val screen = screens.orders(1)
        // Row 0 is order 32, priced in money. Its pay button starts the cashier screen with the
        // amount, order number and source as String extras.
        screen.page(0).rows(2)[0].findViewById<View>(R.id.button3).performClick()
        val cashier = nextStarted()!!
        assertEquals(OneNewsOneShopPayActivity::class.java.name, cashier.component?.className)
        assertEquals("25.50", cashier.getStringExtra("payAmount"))
        assertEquals("MO202612150032", cashier.getStringExtra("orderSn"))
        assertEquals("order", cashier.getStringExtra("payFrom"))
    }
}
