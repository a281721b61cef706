/*
 * Drives the shop screens under Robolectric against a stub backend whose JSON data each test seeds
 * or reads through server.data(). Each test builds an activity from an Intent carrying its extras.
 * It then waits with awaitMain until the server's answers have reached the views, and checks the
 * views, the next Intent the application started, or what the stub stored. Before each test the
 * router is pointed at the running test's application, and after each test the stub server is
 * stopped. The school picker tests register this instance on EventBus to receive the
 * SelectSchoolEvent the picker posts.
 */
package com.dalrotia.client.shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brineno.guanhuaiclient.entity.ClassEntity
import com.brineno.guanhuaiclient.entity.GradeEntity
import com.brineno.guanhuaiclient.entity.SchoolEntity
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.SelectSchoolEvent
import com.brineno.guanhuaiclient.entity.WxPaySuccess
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopCategoryActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopDetailActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopProductDetailActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopShopScanPayResultActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopSuixiPayActivity
import com.dalrotia.client.ui.module_shop.ui.address.OneNewsOneShopAddSchoolActivity
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {
    /**
     * Started when the test instance is built; JUnit makes a new instance for each test method, so
     * every test gets its own server and data, and stop() ends it.
     */
    private val server = startStubServer()
    /**
     * A getter, not a stored value, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before any screen is built, so any routing a screen does uses this test's application
     * and main looper rather than those of the first test in the JVM.
     */
    @Before fun route() = pointRouterAt(app)

    @After fun stop() = stopStubServer(server)

    /**
     * Takes the next started Intent off the application shadow, so a second call returns the one
     * after it; null when nothing more has been started.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Hands awaitMain a condition that pops started Intents until one is there, then returns that
     * Intent; the !! relies on awaitMain returning only once the condition held.
     */
    private fun awaitStarted(): Intent {
        var next: Intent? = null
        awaitMain { next = started(); next != null }
        return next!!
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so the list is
     * forced to an exact 1080×1920 first. It returns the R.id.name text of each child now laid
     * out, with "" for a child without that view. Rows beyond the 1920-pixel height are not
     * included, so this is not the whole adapter.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.name)?.text ?: "").toString() }
    }

    /**
     * The componentAttr extra is a JSON string with classId 3 and two shop tags; for these the
     * stub is expected to list only 鲜果小铺, whose row opens the detail page with shop_id "11".
     */
    @Test fun theCategoryListsTheShopsOfItsClassAndTagAndOpensOne() {
        val intent = Intent(app, OneNewsOneShopCategoryActivity::class.java)
            .putExtra("title", "水果")
            .putExtra("componentAttr", """{"mallClass":{"classId":3},"shopTags":[{"tagName":"生鲜","id":1},{"tagName":"校服","id":2}]}""")
        val screen = Robolectric.buildActivity(OneNewsOneShopCategoryActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_topic_item)
        // The adapter fills only after the server answers, so rows are read only once it holds at
        // least one item.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("鲜果小铺"), rows(list))

        // The tap must start the shop detail activity, and the id must arrive as the String "11",
        // not as a number.
        list.getChildAt(0).performClick()
        val next = awaitStarted()
        assertEquals(OneNewsOneShopDetailActivity::class.java.name, next.component?.className)
        assertEquals("11", next.getStringExtra("shop_id"))
    }

    @Test fun theShopPageShowsItsProductsAndAPlusPutsOneInTheServerCart() {
        val intent = Intent(app, OneNewsOneShopDetailActivity::class.java).putExtra("shop_id", "11")
        val screen = Robolectric.buildActivity(OneNewsOneShopDetailActivity::class.java, intent).setup().get()
        val name = screen.findViewById<TextView>(R.id.name)
        // The header name comes from the shop answer; the products and the cart come in later
        // answers, which the next wait covers.
        awaitMain { name.text.toString() == "鲜果小铺" }
        assertEquals("商家配送", screen.findViewById<TextView>(R.id.receive_way1).text.toString())
        val products = screen.findViewById<RecyclerView>(R.id.rv_product)
        // The server cart comes in an answer of its own; the bar shows "0" once it is in.
        awaitMain { (products.adapter?.itemCount ?: 0) == 3 && screen.findViewById<TextView>(R.id.price).text.toString() == "0" }

        // Laid out so that the first product row and its product_add button exist to click.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        products.layout(0, 0, 1080, 1920)
        products.getChildAt(0).findViewById<View>(R.id.product_add).performClick()
        // Waits for two things: the stub's cart for shop 11 holding one line, and the bar price
        // reading 12.50. That way the assertions below see both the server side and the screen
        // after the add.
        awaitMain { cartOf("11")?.getAsJsonArray("cartList")?.size() == 1 && screen.findViewById<TextView>(R.id.price).text.toString() == "12.50" }
        val line = cartOf("11")!!.getAsJsonArray("cartList")[0].asJsonObject
        assertEquals(1001, line.get("productId").asInt)
        assertEquals(1, line.get("quantity").asInt)
        assertEquals("1", screen.findViewById<TextView>(R.id.num).text.toString())
        assertEquals("12.50", screen.findViewById<TextView>(R.id.price).text.toString())
    }

    /**
     * The first shop is seeded with carouselStatus 1 and a carousel JSON string of two pictures,
     * where only the first has a carouselLink. The first product gets two album pictures as one
     * comma-separated string. Each page is expected to build a two-page pager from its own field.
     */
    @Test fun theShopAndProductPagesShowTheirPicturesInTheCarouselAndTheShopThenLoadsItsCart() {
        server.data().getAsJsonArray("shops")[0].asJsonObject.apply {
            addProperty("carouselStatus", 1)
            addProperty("carousel", """[{"type":"1","carousel":"https://img.example/s1.jpg","carouselLink":"https://h5.client.example/s1"},{"type":"1","carousel":"https://img.example/s2.jpg"}]""")
        }
        server.data().getAsJsonArray("shopProducts")[0].asJsonObject.addProperty("albumPics", "https://img.example/p1.jpg,https://img.example/p2.jpg")
        val shop = Robolectric.buildActivity(OneNewsOneShopDetailActivity::class.java, Intent(app, OneNewsOneShopDetailActivity::class.java).putExtra("shop_id", "11")).setup().get()
        // Waiting also for the price bar to read "0" makes sure the cart answer, which comes after
        // the shop answer, has been handled too.
        awaitMain { carousel(shop)?.adapter?.count == 2 && shop.findViewById<TextView>(R.id.price).text.toString() == "0" }
        val pager = carousel(shop)!!
        // Measures the banner's first child at an exact width of 1080 and an unspecified height
        // (spec 0), so the pager's height is whatever the screen gives it; for this width the test
        // expects 540.
        shop.findViewById<android.view.ViewGroup>(R.id.top_banner).getChildAt(0).apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, measuredHeight) }
        assertEquals(540, pager.height)
        // Only the first picture has a carouselLink, so tapping page 0 must start an activity
        // whose linkUrl extra is that link.
        pager.getChildAt(0).performClick()
        assertEquals("https://h5.client.example/s1", awaitStarted().getStringExtra("linkUrl"))

        val intent = Intent(app, OneNewsOneShopProductDetailActivity::class.java).putExtra("product_id", "1001").putExtra("shop_id", "11")
        val product = Robolectric.buildActivity(OneNewsOneShopProductDetailActivity::class.java, intent).setup().get()
        awaitMain { carousel(product)?.adapter?.count == 2 }
        assertEquals(2, carousel(product)!!.adapter!!.count)
    }

    /**
     * Searches for the pager inside the top_banner view; null until the banner has built one.
     */
    private fun carousel(screen: android.app.Activity): ViewPager? = screen.findViewById<View>(R.id.top_banner).findViewById(R.id.view_pager)

    /**
     * Finds a shop's cart in the stub by comparing shopId as a String; null when there is no
     * shopCarts array or no cart with that shopId.
     */
    private fun cartOf(shopId: String): JsonObject? =
        server.data().getAsJsonArray("shopCarts")?.map { it.asJsonObject }?.firstOrNull { it.get("shopId").asString == shopId }

    /**
     * An unpaid order SN100001 is seeded. Tapping pay must send one payment with payType "2" and
     * nothing more. The result screen must open only when WxPaySuccess is posted on EventBus, and
     * then it must get pay_result 1 and the cashier must finish.
     */
    @Test fun theCashierAsksWeChatToPayAndOnlyAPaymentResultOpensTheResultScreen() {
        val order = JsonObject().apply {
            addProperty("id", 1); addProperty("shopId", "11"); addProperty("payStatus", "unpaid"); addProperty("orderSn", "SN100001")
        }
        server.data().add("shopOrders", com.google.gson.JsonArray().apply { add(order) })
        val intent = Intent(app, OneNewsOneShopPayActivity::class.java)
            .putExtra("payAmount", "25.00").putExtra("orderSn", "SN100001")
        val cashier = Robolectric.buildActivity(OneNewsOneShopPayActivity::class.java, intent).setup().get()
        assertEquals("支付金额：￥25.00", cashier.findViewById<TextView>(R.id.money).text.toString())

        cashier.findViewById<View>(R.id.pay).performClick()
        awaitMain { server.data().getAsJsonArray("shopPayments")?.size() == 1 }
        assertEquals("2", server.data().getAsJsonArray("shopPayments")[0].asJsonObject.get("payType").asString)
        // Runs every pending main-thread task, so a result screen started by the payment answer
        // alone would show up in started() below.
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the order object that was put into the stub data; it must still be "unpaid" after
        // the payment request.
        assertEquals("unpaid", order.get("payStatus").asString)
        assertNull(started())

        EventBus.getDefault().post(WxPaySuccess())
        val next = awaitStarted()
        assertEquals(OneNewsOneShopShopScanPayResultActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("pay_result", 0))
        assertTrue(cashier.isFinishing)
    }

    /**
     * The stub holds an unpaid order SN100002. The pay method is picked by the row labelled 微信支付,
     * wherever it sits in the list, and the payment the stub receives must carry payType "2".
     */
    @Test fun theSuixiCashierAsksForThePayMethodTheUserPicked() {
        server.data().add("shopOrders", com.google.gson.JsonArray().apply {
            add(JsonObject().apply { addProperty("id", 1); addProperty("payStatus", "unpaid"); addProperty("orderSn", "SN100002") })
        })
        val intent = Intent(app, OneNewsOneShopSuixiPayActivity::class.java)
            .putExtra("payAmount", "25.00").putExtra("orderSn", "SN100002")
        val cashier = Robolectric.buildActivity(OneNewsOneShopSuixiPayActivity::class.java, intent).setup().get()
        val list = cashier.findViewById<RecyclerView>(R.id.rv_pay)
        list.getChildAt(rows(list).indexOf("微信支付")).performClick()

        cashier.findViewById<View>(R.id.pay).performClick()
        awaitMain { server.data().getAsJsonArray("shopPayments")?.size() == 1 }
        assertEquals("2", server.data().getAsJsonArray("shopPayments")[0].asJsonObject.get("payType").asString)
    }

    /**
     * Set by onSchool when the picker posts its choice; null until then.
     */
    private var chosen: SelectSchoolEvent? = null

    /**
     * EventBus calls this only while the test has this instance registered.
     */
    @Subscribe fun onSchool(event: SelectSchoolEvent) {
        chosen = event
    }

    /**
     * Two schools: the first has one grade with two classes, the second one grade with one class.
     * Each name goes with its id (实验小学 1, 一年级 11, 二班 112; 第二小学 2, 三年级 23, 五班 235), and the posted
     * event must carry these pairs back.
     */
    private val schools = SchoolInfoEntity(0, null, arrayListOf(
        SchoolEntity("实验小学", 1, listOf(GradeEntity("一年级", 11, listOf(ClassEntity("一班", 111), ClassEntity("二班", 112))))),
        SchoolEntity("第二小学", 2, listOf(GradeEntity("三年级", 23, listOf(ClassEntity("五班", 235)))))
    ))

    /**
     * Returns the controller, not the activity, so a test can recreate() it before get().
     */
    private fun picker() = Robolectric.buildActivity(OneNewsOneShopAddSchoolActivity::class.java,
        Intent(app, OneNewsOneShopAddSchoolActivity::class.java).putExtra("schoolInfo", schools)).setup()

    /**
     * Waits until a shown tv_text view with this text exists. It then clicks that view's parent if
     * the parent has a click listener, or else the view itself, and idles the main looper so the
     * picker moves on before the next pick.
     */
    private fun pick(picker: android.app.Activity, text: String) {
        awaitMain { findText(picker.window.decorView, text) != null }
        findText(picker.window.decorView, text)!!.let { (it.parent as View).takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * True when the tab at this index is visible; after only a school is picked, the first test
     * expects tab 1 shown and tab 2 hidden.
     */
    private fun tabShown(picker: android.app.Activity, index: Int) =
        picker.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(index)!!.view.visibility == View.VISIBLE

    /**
     * Picks school, grade and class in turn. The picker must post one event holding all three
     * names and ids, and then finish.
     */
    @Test fun theSchoolPickerHandsBackSchoolGradeAndClass() {
        EventBus.getDefault().register(this)
        val picker = picker().get()
        // Local shorthand bound to this picker; it calls the two-argument member.
        fun pick(text: String) = pick(picker, text)
        pick("实验小学")
        assertTrue(tabShown(picker, 1))
        assertFalse(tabShown(picker, 2))
        pick("一年级")
        pick("二班")
        EventBus.getDefault().unregister(this)
        assertNotNull(chosen)
        assertEquals(SelectSchoolEvent("实验小学", 1, "一年级", 11, "二班", 112), chosen)
        assertTrue(picker.isFinishing)
    }

    /**
     * recreate() destroys the picker and builds it again from the same Intent; picking through all
     * three levels must still post the full event.
     */
    @Test fun theSchoolPickerStillPicksAfterItIsRecreated() {
        EventBus.getDefault().register(this)
        val picker = picker().recreate().get()
        pick(picker, "第二小学")
        pick(picker, "三年级")
        pick(picker, "五班")
        EventBus.getDefault().unregister(this)
        assertEquals(SelectSchoolEvent("第二小学", 2, "三年级", 23, "五班", 235), chosen)
    }

    /**
     * Depth-first search that returns the first match in child order. A match must be a TextView
     * with id tv_text and exactly this text, and isShown drops any view that is hidden itself or
     * inside a hidden parent.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown && view.id == R.id.tv_text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
