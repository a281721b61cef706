/*
 * Tests the business shop screens against the stub server: the product detail page, the
 * more-products list, the business shop page and the switch-shop entry of a VIP shop. The router
 * is pointed at the app before each test. Every screen is built through an ActivityController kept
 * in screens, so stop() can destroy them all before the server stops. Cart state is read back from
 * the server's stored cart of shop 21 through cart(). Lists are measured and laid out by hand so
 * their rows exist, and popups are taken as the last child of the content view.
 */
package com.dalrotia.client.business

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.brineno.guanhuaiclient.entity.ShopInfoItem
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.pos.clickGuard
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopBusinessProductDetailActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopShopScanPayResultActivity
import com.dalrotia.client.ui.module_shop.ui.business.OneNewsOneShopBusinessMoreProductActivity
import com.dalrotia.client.ui.module_shop.ui.business.OneNewsOneShopBusinessShopActivity
import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipShopActivity
import com.dalrotia.client.vip.awaitStarted
import com.dalrotia.client.vip.find
import com.dalrotia.client.vip.firstText
import com.dalrotia.client.vip.tap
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BusinessShopTest {
    private val server = startStubServer()
    /**
     * A getter, so each use fetches the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun route() = pointRouterAt(app)

    /** The screens started here: they are destroyed after each test, so that none of them takes the next test's cart events. */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After fun stop() {
        // runCatching lets the remaining controllers still be torn down if one of them throws.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        stopStubServer(server)
    }

    /** The quantities of the shop's stored cart, by product (and SKU when there is one). */
    private fun cart(): Map<String, Int> = server.data().getAsJsonArray("shopCarts")?.map { it.asJsonObject }
        ?.firstOrNull { it.get("shopId").asString == "21" }?.getAsJsonArray("cartList")?.map { it.asJsonObject }
        ?.associate { "${it.get("productId").asInt}/${it.get("productSkuId")?.asInt ?: ""}" to it.get("quantity").asInt }
        ?: emptyMap()

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * The list is measured at exactly 1080 wide and at most 1920 high, then laid out to its
     * measured height. Laying it out by hand makes the adapter create and bind its visible rows
     * before getChildAt is used.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the argument exactly,
     * or null. It is used to find buttons by their label.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun productPage(productId: String): OneNewsOneShopBusinessProductDetailActivity {
        val intent = Intent(app, OneNewsOneShopBusinessProductDetailActivity::class.java)
            .putExtra("product_id", productId).putExtra("shop_id", "21")
        return Robolectric.buildActivity(OneNewsOneShopBusinessProductDetailActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    private fun moreProducts(categoryId: Int): OneNewsOneShopBusinessMoreProductActivity {
        val intent = Intent(app, OneNewsOneShopBusinessMoreProductActivity::class.java)
            .putExtra("shop_id", "21").putExtra("category_id", categoryId).putExtra("category_name", "文具")
            .putExtra("receiveWayMap", hashMapOf("快递邮寄" to "3", "到店自提" to "1"))
            .putExtra("curReceiveWayText", "快递邮寄").putExtra("shopReceiveWay", "3,1").putExtra("mShopName", "机关办公用品店")
        return Robolectric.buildActivity(OneNewsOneShopBusinessMoreProductActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The popup on top of the screen. */
    private fun topPopup(screen: Activity): View =
        screen.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }

    /** Opens the spec popup of the copy paper and lets its first SKU be looked up. */
    private fun specPopup(page: OneNewsOneShopBusinessProductDetailActivity): View {
        // The product name is awaited first so the product and its SKUs have loaded before add
        // opens the popup.
        awaitMain { text(page, R.id.product_name) == "复印纸" }
        page.findViewById<View>(R.id.add).performClick()
        awaitMain { page.findViewById<View>(R.id.add_car) != null }
        // Advances the main looper's clock by 300 ms so delayed work posted while the popup shows
        // has run before the popup is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return topPopup(page)
    }

    @Test fun theSpecPopupOfTheProductPageChoosesASkuAndStoresItInTheBusinessCart() {
        val page = productPage("3001")
        val popup = specPopup(page)
        assertEquals("25.00", popup.text(R.id.price))
        assertEquals("（库存：10）", popup.text(R.id.left))
        // This is the value list of the first spec row. Clicking its second value switches the
        // SKU, and the price and stock labels follow: 25.00 with 10 in stock, then 40.00 with 5.
        val values = popup.findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).findViewById<RecyclerView>(R.id.rv_category)
        values.getChildAt(1).performClick()
        assertEquals("40.00", popup.text(R.id.price))
        assertEquals("（库存：5）", popup.text(R.id.left))
        // One plus from the starting quantity of 1 gives 2, so the stored line is 3001/7002 with
        // quantity 2, and the page total is 2 × 40.00 = 80.00.
        popup.findViewById<View>(R.id.product_add).performClick()
        popup.findViewById<View>(R.id.add_car).performClick()
        awaitMain { cart().isNotEmpty() }
        assertEquals(mapOf("3001/7002" to 2), cart())
        assertEquals("80.00", text(page, R.id.car_price))
    }

    @Test fun aQuantityTypedInTheSpecPopupGoesToTheCart() {
        val page = productPage("3001")
        val popup = specPopup(page)
        popup.findViewById<View>(R.id.product_num).performClick()
        val inputPopup = topPopup(page)
        // Typing happens in a second popup on top of the spec popup, so topPopup is read again.
        // Since no SKU was switched, the typed 4 lands on the first SKU, 7001.
        findEdit(inputPopup)!!.setText("4")
        findText(inputPopup, "确定")!!.performClick()
        assertEquals("4", popup.text(R.id.product_num))
        popup.findViewById<View>(R.id.add_car).performClick()
        awaitMain { cart().isNotEmpty() }
        assertEquals(mapOf("3001/7001" to 4), cart())
    }

    private fun findEdit(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findEdit(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test fun theBusinessCartPopupTakesATypedQuantityWithinTheStock() {
        val page = productPage("3002")
        // The test also waits for the add button's expected label, so the button is in the state
        // the test clicks.
        awaitMain { text(page, R.id.product_name) == "便签本" && text(page, R.id.add) == "加购物车" }
        page.findViewById<View>(R.id.add).performClick()
        awaitMain { cart().isNotEmpty() }
        page.findViewById<View>(R.id.car_image).performClick()
        val line = laidOut(page.findViewById(R.id.rv_list)).getChildAt(0)
        line.findViewById<View>(R.id.product_num).performClick()
        typeInDialog("6")
        // Six typed gives 18.00, so SKU 7003 costs 3.00 each.
        awaitMain { cart()["3002/7003"] == 6 }
        assertEquals("合计：￥18.00", text(page, R.id.total))
        // The stock is 8: nine typed are brought back to the stock.
        line.findViewById<View>(R.id.product_num).performClick()
        typeInDialog("9")
        // 8 × 3.00 = 24.00 shows the clamped quantity reached both the stored cart and the popup's
        // total.
        awaitMain { cart()["3002/7003"] == 8 }
        assertEquals("合计：￥24.00", text(page, R.id.total))
    }

    @Test fun theBusinessCartPopupRefusesATypedQuantityAboveTheLimit() {
        // topLimit 5 is set on SKU 7003 before the page loads, so a typed 6 exceeds the limit
        // while staying within the stock of 8.
        server.data().getAsJsonArray("productSkus").map { it.asJsonObject }.first { it.get("id").asInt == 7003 }.addProperty("topLimit", 5)
        val page = productPage("3002")
        awaitMain { text(page, R.id.product_name) == "便签本" && text(page, R.id.add) == "加购物车" }
        page.findViewById<View>(R.id.add).performClick()
        awaitMain { cart().isNotEmpty() }
        // The stored cart and the shown total are saved here so the test can check that the
        // refusal changes neither.
        val stored = cart()
        page.findViewById<View>(R.id.car_image).performClick()
        val total = text(page, R.id.total)
        laidOut(page.findViewById(R.id.rv_list)).getChildAt(0).findViewById<View>(R.id.product_num).performClick()
        typeInDialog("6")
        // There is no wait here: typeInDialog has already idled the main looper, so the toast must
        // already be showing.
        assertEquals("限购数量为5件", toast())
        assertEquals(total, text(page, R.id.total))
        assertEquals(stored, cart())
    }

    private fun typeInDialog(value: String) {
        // Expects the latest dialog to be a platform AlertDialog with an EditText. The main looper
        // is idled after OK so work posted by the click has run before the caller checks.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText(value)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun theMoreProductsScreenListsOneCategory() {
        val screen = moreProducts(301)
        // The products load asynchronously, so the test waits for two adapter rows before laying
        // the list out.
        awaitMain { (screen.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount ?: 0) == 2 }
        val rows = laidOut(screen.findViewById(R.id.rv_list))
        assertEquals("复印纸", rows.getChildAt(0).findViewById<TextView>(R.id.product_name).text.toString())
        assertEquals("便签本", rows.getChildAt(1).findViewById<TextView>(R.id.product_name).text.toString())
        // The title view shows the category_name extra passed by moreProducts, not the shop's
        // name.
        assertEquals("文具", text(screen, R.id.shop_name))
    }

    @Test fun theMoreProductsScreenStoresTheCartAndChecksOutToTheCashier() {
        val screen = moreProducts(302)
        awaitMain { (screen.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount ?: 0) == 1 }
        // A lambda, so each use lays the list out again and returns the row as bound after the
        // latest cart change.
        val row = { laidOut(screen.findViewById(R.id.rv_list)).getChildAt(0) }
        row().findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart()["3101/7101"] == 1 && text(screen, R.id.num) == "1" }
        clickGuard()
        row().findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart()["3101/7101"] == 2 && text(screen, R.id.num) == "2" }
        clickGuard()
        row().findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart()["3101/7101"] == 3 && text(screen, R.id.num) == "3" }
        row().findViewById<View>(R.id.product_sub).performClick()
        awaitMain { cart()["3101/7101"] == 2 && text(screen, R.id.num) == "2" }
        // Two pieces giving 4.00 means each costs 2.00.
        assertEquals("4.00", screen.getBinding().price.text.toString())

        // Checkout takes two clicks. buy shows a confirmation containing confirm, and confirm
        // stores an unpaid order and starts OneNewsOneShopPayActivity with payAmount.
        screen.findViewById<View>(R.id.buy).performClick()
        awaitMain { screen.findViewById<View>(R.id.confirm) != null }
        screen.findViewById<View>(R.id.confirm).performClick()
        var next: Intent? = null
        // The intent is kept by assigning it inside the condition, because nextStartedActivity
        // removes it from the queue.
        awaitMain { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(OneNewsOneShopPayActivity::class.java.name, next!!.component?.className)
        assertEquals("4.00", next!!.getStringExtra("payAmount"))
        val order = server.data().getAsJsonArray("shopOrders").map { it.asJsonObject }.last()
        // "3" is the receive way mapped from the curReceiveWayText that moreProducts passes in.
        assertEquals("3", order.get("receiveWay").asString)
        assertEquals("unpaid", order.get("payStatus").asString)
        // The stored cart may empty only after the cashier has started, so this is awaited
        // separately.
        awaitMain { cart().isEmpty() }
        assertTrue(cart().isEmpty())
    }

    @Test fun theLastPieceTakenOffLeavesTheStoredCart() {
        val screen = moreProducts(302)
        awaitMain { (screen.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount ?: 0) == 1 }
        val row = { laidOut(screen.findViewById(R.id.rv_list)).getChildAt(0) }
        row().findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart()["3101/7101"] == 1 && text(screen, R.id.num) == "1" }
        row().findViewById<View>(R.id.product_sub).performClick()
        // Taking off the last piece must remove the line from the stored cart and hide the count
        // view. The bar price then reads "0", with no decimals.
        awaitMain { cart().isEmpty() && screen.findViewById<View>(R.id.num).visibility == View.GONE }
        assertEquals("0", screen.getBinding().price.text.toString())
    }

    @Test fun aZeroAmountBusinessOrderIsPaidWithThePayPassword() {
        // Setting SKU 7101's price to "0" makes the order total zero. The test expects checkout to
        // end at the pay result screen after a pay password, not at the cashier.
        server.data().getAsJsonArray("productSkus").map { it.asJsonObject }.first { it.get("id").asInt == 7101 }.addProperty("price", "0")
        val screen = moreProducts(302)
        awaitMain { (screen.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount ?: 0) == 1 }
        laidOut(screen.findViewById(R.id.rv_list)).getChildAt(0).findViewById<View>(R.id.product_add).performClick()
        awaitMain { cart()["3101/7101"] == 1 && text(screen, R.id.num) == "1" }
        screen.findViewById<View>(R.id.buy).performClick()
        awaitMain { screen.findViewById<View>(R.id.confirm) != null }
        screen.findViewById<View>(R.id.confirm).performClick()
        // The password popup is recognised as the top popup that holds an EditText but no confirm
        // view, which tells it apart from the order confirmation.
        awaitMain { topPopup(screen).let { findEdit(it) != null && it.findViewById<View>(R.id.confirm) == null } }
        findEdit(topPopup(screen))!!.setText("123456")
        findText(topPopup(screen), "确定")!!.performClick()
        var next: Intent? = null
        awaitMain { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(OneNewsOneShopShopScanPayResultActivity::class.java.name, next!!.component?.className)
        // pay_result is read with a default of 0, so a missing extra fails the check against 1.
        assertEquals(1, next!!.getIntExtra("pay_result", 0))
        assertEquals("paid", server.data().getAsJsonArray("shopOrders").map { it.asJsonObject }.last().get("payStatus").asString)
    }

    /** The business shop page of shop 21, which can switch to shop 11. */
    private fun bizShop(): OneNewsOneShopBusinessShopActivity {
        // The list extra holds both shops, 21 and 11, which is what the shop switch in
        // theBusinessShopShowsItsProductsByCategoryAndSwitchesShop chooses from.
        val intent = Intent(app, OneNewsOneShopBusinessShopActivity::class.java).putExtra("shop_id", "21")
            .putExtra("list", arrayListOf(ShopInfoItem(21, "机关办公用品店"), ShopInfoItem(11, "鲜果小铺")))
        return Robolectric.buildActivity(OneNewsOneShopBusinessShopActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    /** The page's product row at (category, product), bound afresh. */
    private fun row(page: Activity, category: Int, product: Int): View =
        laidOut(page.findViewById(R.id.rv_list)).getChildAt(category).findViewById<RecyclerView>(R.id.rv_category).getChildAt(product)

    /** Waits for the page's categories and its own cart load (the bar's total is set from it). */
    private fun loaded(page: OneNewsOneShopBusinessShopActivity) = awaitMain {
        (page.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount ?: 0) == 2 && page.getBinding().price.text.toString() == "0"
    }

    private fun toast(): String? =
        ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.firstText()?.text?.toString()

    @Test fun theSwitchShopPopupListsMyShopsAndOpensTheBusinessShopTapped() {
        // Starts from VIP shop 14, whose b2b_entry must open a popup listing both business shops.
        val intent = Intent(app, OneNewsOneShopVipShopActivity::class.java).putExtra("shop_id", "14")
        val shop = Robolectric.buildActivity(OneNewsOneShopVipShopActivity::class.java, intent).also { screens.add(it) }.setup().get()
        awaitMain { text(shop, R.id.shop_name) == "会员菜园" }
        shop.findViewById<View>(R.id.b2b_entry).performClick()
        awaitMain { topPopup(shop).find("机关办公用品店") != null }
        assertTrue(topPopup(shop).find("鲜果小铺") != null)
        topPopup(shop).find("机关办公用品店")!!.performClick()
        val page = awaitStarted(app, OneNewsOneShopBusinessShopActivity::class.java)
        assertEquals("21", page.getStringExtra("shop_id"))
        assertEquals(2, (page.getSerializableExtra("list") as ArrayList<*>).size)
    }

    @Test fun theBusinessShopShowsItsProductsByCategoryAndSwitchesShop() {
        val page = bizShop()
        loaded(page)
        assertEquals("机关办公用品店", text(page, R.id.shop_name))
        assertEquals("纸品", laidOut(page.findViewById(R.id.rv_list)).getChildAt(0).text(R.id.label))
        assertEquals("复印纸", row(page, 0, 0).text(R.id.product_name))
        assertEquals("签字笔", row(page, 1, 0).text(R.id.product_name))
        page.findViewById<View>(R.id.other).performClick()
        page.window.decorView.find("鲜果小铺")!!.performClick()
        // Switching reloads the page, so the wait covers both the new shop name and the first
        // product of shop 11's first category.
        awaitMain { text(page, R.id.shop_name) == "鲜果小铺" && row(page, 0, 0).text(R.id.product_name) == "苹果" }
        assertEquals("水果", laidOut(page.findViewById(R.id.rv_list)).getChildAt(0).text(R.id.label))
    }

    private fun typeQuantity(value: String) {
        // This page's quantity dialog is a MaterialDialog, not the AlertDialog that typeInDialog
        // handles, so it has its own helper.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.inputEditText!!.setText(value)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun plusMinusAndATypedQuantityChangeTheStoredCart() {
        // Product 3101 gets topLimit 10 and stock 8, so the typed values below hit each rule: 11
        // is over the limit, 9 is over the stock and 5 is within both.
        server.data().getAsJsonArray("shopProducts").map { it.asJsonObject }.first { it.get("id").asInt == 3101 }
            .apply { addProperty("topLimit", 10); addProperty("stock", 8) }
        val page = bizShop()
        loaded(page)
        // Plus, plus, minus: the test waits for each click's stored quantity (1, 2, then 1) before
        // the next click.
        for ((button, quantity) in listOf(R.id.product_add to 1, R.id.product_add to 2, R.id.product_sub to 1)) {
            row(page, 1, 0).findViewById<View>(button).tap()
            awaitMain { cart()["3101/"] == quantity }
        }
        // Refused entries, in order: empty, over the limit, non-numeric and over the stock. Empty
        // and non-numeric input share one message.
        for ((typed, refusal) in listOf("" to "输入数量有误", "11" to "输入数量超过限制", "abc" to "输入数量有误", "9" to "输入数量超过库存数")) {
            row(page, 1, 0).findViewById<View>(R.id.product_num).tap()
            typeQuantity(typed)
            // toast() returns the latest toast, so each pass waits until its own message replaces
            // the previous one.
            awaitMain { toast() == refusal }
            assertEquals(refusal, toast())
        }
        row(page, 1, 0).findViewById<View>(R.id.product_num).tap()
        typeQuantity("5")
        awaitMain { cart()["3101/"] == 5 }
        // 5 is within both the limit of 10 and the stock of 8, so it is stored as typed, and only
        // that line is in the cart.
        assertEquals(mapOf("3101/" to 5), cart())
    }

    @Test fun theFirstPlusGivesTheMinimumAndOneMinusFromItEmptiesTheLine() {
        val page = bizShop()
        loaded(page)
        // The note pad (便签本) is sold from 2 pieces.
        row(page, 0, 1).findViewById<View>(R.id.product_add).tap()
        awaitMain { cart()["3002/"] != null }
        assertEquals(mapOf("3002/" to 2), cart())
        // One minus from the minimum of 2 must remove the whole line rather than leave 1.
        row(page, 0, 1).findViewById<View>(R.id.product_sub).tap()
        awaitMain { cart().isEmpty() }
        assertTrue(cart().isEmpty())
    }

    @Test fun theBusinessShopsCartPopupListsTheAddedLinesAndChecksOutToTheCashier() {
        val page = bizShop()
        loaded(page)
        row(page, 1, 0).findViewById<View>(R.id.product_add).tap()
        awaitMain { cart()["3101/"] == 1 }
        // One piece of 3101 shows 2.00 in the bar, and the cart popup's line must show the same
        // price.
        assertEquals("2.00", page.getBinding().price.text.toString())
        page.findViewById<View>(R.id.car_image).tap()
        val popup = topPopup(page)
        val line = laidOut(popup.findViewById(R.id.rv_list)).getChildAt(0)
        assertEquals(listOf("签字笔", "2.00"), listOf(line.text(R.id.product_name), line.text(R.id.price)))
        // Checkout from the cart popup goes through the same confirm view, which lists the product
        // again.
        popup.findViewById<View>(R.id.buy).tap()
        awaitMain { page.findViewById<View>(R.id.confirm) != null }
        assertTrue(topPopup(page).find("签字笔") != null)
        page.findViewById<View>(R.id.confirm).performClick()
        // With one piece at 2.00, the cashier must start with payAmount "2.00".
        assertEquals("2.00", awaitStarted(app, OneNewsOneShopPayActivity::class.java).getStringExtra("payAmount"))
    }
}
