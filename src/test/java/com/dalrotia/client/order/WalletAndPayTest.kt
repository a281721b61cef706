/*
 * Tests the wallet, the pay code screen and paying a shop against the stub server. The pay code
 * screen's charge is played from the merchant's side by posting straight to the server, and the
 * result screen is then checked through the intent the page starts. Paying a shop goes through the
 * amount keypad and a password dialog, and the dialog's field and buttons are found by walking the
 * view tree with findEdit and findText. Pay code controllers are kept in opened and destroyed
 * after each test, then the server is stopped.
 */
package com.dalrotia.client.order

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalrotia.client.R
import com.dalrotia.client.account.toastShown
import com.dalrotia.client.awaitMain
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayCodeActivity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopShopScanPayResultActivity
import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopUserCenterActivity
import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopUserPayActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WalletAndPayTest {
    /**
     * Each test instance starts its own stub server.
     */
    private val server = startStubServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Points the router at the application before each test.
     */
    @Before fun route() = pointRouterAt(app)

    /** The pay code screen polls on timers until destroyed: each test's screens are destroyed at its end. */
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After fun stop() {
        // runCatching keeps one failing destroy from stopping the other screens' cleanup or the
        // server's shutdown.
        opened.forEach { runCatching { it.destroy() } }
        stopStubServer(server)
    }

    /**
     * Reads the text of a TextView on a screen.
     */
    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Retries awaitMain up to `seconds` times until an activity has been started. The intent is
     * kept in next because nextStartedActivity consumes it, and the !! fails the test if nothing
     * was started.
     */
    private fun awaitStarted(seconds: Int = 1): Intent {
        var next: Intent? = null
        repeat(seconds) { if (next == null) awaitMain { next = shadowOf(app).nextStartedActivity; next != null } }
        return next!!
    }

    /**
     * Reads a coin's totalAmount from the server's walletCoins by name; first() throws if no coin
     * has that name.
     */
    private fun coin(name: String) = server.data().getAsJsonArray("walletCoins").map { it.asJsonObject }
        .first { it.get("virtualCoinName").asString == name }.get("totalAmount").asString

    @Test fun theWalletShowsTheBalancesAndOpensThePayCode() {
        val wallet = Robolectric.buildActivity(OneNewsOneShopUserCenterActivity::class.java).setup().get()
        // 120.00 is the consumption balance in the stub data, and the test waits until it is
        // shown.
        awaitMain { text(wallet, R.id.bean) == "120.00" }
        assertEquals("我的钱包", text(wallet, R.id.tv_title))
        val rows = wallet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list).adapter!!
        // The wallet lists two rows.
        assertEquals(2, rows.itemCount)

        wallet.findViewById<View>(R.id.iv_qr_code).performClick()
        assertEquals(OneNewsOneShopPayCodeActivity::class.java.name, awaitStarted().component?.className)
    }

    /** The merchant's side: charges the user's pay code, as the test's own call. */
    private fun merchantCharges(code: String, money: String) {
        // The request goes to the stub server itself, not through the app; trimEnd avoids a double
        // slash after the base URL.
        val http = URL(server.baseUrl().trimEnd('/') + "/api/mall-portal/web/sso/verify").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        // Sends the pay code and the amount as a JSON body with from set to "shop".
        http.outputStream.use { it.write("""{"code":"$code","money":"$money","from":"shop"}""".toByteArray()) }
        assertEquals(200, http.responseCode)
        // Closing the input stream finishes the request.
        http.inputStream.close()
    }

    @Test fun thePayCodeShowsCodesAndPayOrderAndTheResultOnceCharged() {
        val page = Robolectric.buildActivity(OneNewsOneShopPayCodeActivity::class.java).setup().also { opened.add(it) }.get()
        // qrCodeId is filled once the page has received its code.
        awaitMain { page.qrCodeId.isNotEmpty() }
        assertEquals("消费豆（余额：120.00）", text(page, R.id.pay_method))
        assertNotNull(page.findViewById<ImageView>(R.id.qr_code).drawable)
        assertNotNull(page.findViewById<ImageView>(R.id.tiao_code).drawable)

        // The payment-method order: 补贴豆 first.
        page.findViewById<View>(R.id.pay_method_layout).performClick()
        // The payment-method list opens asynchronously, so the option is waited for before it is
        // tapped.
        awaitMain { findText(page.window.decorView, "补贴豆（余额：30.00）") != null }
        findText(page.window.decorView, "补贴豆（余额：30.00）")!!.performClick()
        awaitMain { text(page, R.id.pay_method) == "补贴豆（余额：30.00）" }
        // The page sends the new method order to the server, which stores it as the first
        // walletPayOrders entry.
        assertEquals("2,1", server.data().getAsJsonArray("walletPayOrders")[0].asJsonObject.get("payOrder").asString)

        // Unpaid, the page keeps polling; charged, the result shows.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        merchantCharges(page.qrCodeId, "12.50")
        // Gives the polling two rounds to notice the charge.
        val result = awaitStarted(seconds = 2)
        assertEquals(OneNewsOneShopShopScanPayResultActivity::class.java.name, result.component?.className)
        assertEquals(1, result.getIntExtra("pay_result", 0))
        assertEquals("补贴豆 ￥12.50", result.getStringExtra("payInfo"))
        // The charge is taken from 补贴豆: 30.00 - 12.50 = 17.50.
        assertEquals("17.50", coin("补贴豆"))
    }

    /**
     * The "code" extra picks the shop being paid.
     */
    private fun payShop(code: String): OneNewsOneShopUserPayActivity {
        val intent = Intent(app, OneNewsOneShopUserPayActivity::class.java).putExtra("code", code)
        return Robolectric.buildActivity(OneNewsOneShopUserPayActivity::class.java, intent).setup().get()
    }

    private fun payWith(page: OneNewsOneShopUserPayActivity, password: String): Intent {
        // Taps 2 then 5, so the amount reads "25".
        page.findViewById<View>(R.id.num_2).performClick()
        page.findViewById<View>(R.id.num_5).performClick()
        assertEquals("25", text(page, R.id.money_text))
        page.findViewById<View>(R.id.receipt_button).performClick()
        // The password dialog is found by its field's hint and confirmed through its "确定" button.
        awaitMain { findEdit(page.window.decorView) != null }
        findEdit(page.window.decorView)!!.setText(password)
        findText(page.window.decorView, "确定")!!.performClick()
        return awaitStarted()
    }

    @Test fun payingAMerchantWithThePasswordIsRecordedAndShowsTheResult() {
        val page = payShop("wy00111")
        awaitMain { text(page, R.id.pay_shop) == "付款给 鲜果小铺" }
        val result = payWith(page, "123456")
        assertEquals(OneNewsOneShopShopScanPayResultActivity::class.java.name, result.component?.className)
        assertEquals(1, result.getIntExtra("pay_result", 0))
        // Shop code wy00111 belongs to shop 11, and the payment stores the amount exactly as
        // typed.
        val payment: JsonObject = server.data().getAsJsonArray("userPayments")[0].asJsonObject
        assertEquals("11", payment.get("shopId").asString)
        assertEquals("25", payment.get("money").asString)
        // The payment is taken from 消费豆: 120.00 - 25 = 95.00.
        assertEquals("95.00", coin("消费豆"))
    }

    @Test fun aWrongPasswordPaysNothing() {
        val page = payShop("wy00111")
        awaitMain { text(page, R.id.pay_shop) == "付款给 鲜果小铺" }
        val result = payWith(page, "000000")
        // pay_result 2 marks a failed payment, and the error message travels with the intent.
        assertEquals(2, result.getIntExtra("pay_result", 0))
        assertEquals("支付密码错误", result.getStringExtra("pay_error_msg"))
        assertEquals(0, server.data().getAsJsonArray("userPayments").size())
    }

    @Test fun aShopThatDidNotLoadIsNotPaid() {
        // No shop has the code wy00199, so loading shows "店铺不存在".
        val page = payShop("wy00199")
        awaitMain { toastShown("店铺不存在") }
        page.findViewById<View>(R.id.num_2).performClick()
        page.findViewById<View>(R.id.receipt_button).performClick()
        // Waits for either outcome, the warning toast or the password field, so that both can then
        // be asserted.
        awaitMain { toastShown("店铺异常，请跟商家确定后再支付") || findEdit(page.window.decorView) != null }
        // No password field appears, so nothing could be paid.
        assertEquals(null, findEdit(page.window.decorView))
        assertTrue(toastShown("店铺异常，请跟商家确定后再支付"))
    }

    /**
     * Depth-first search of the view tree that returns the first EditText with the payment
     * password hint, or null.
     */
    private fun findEdit(view: View): EditText? {
        if (view is EditText && view.hint?.toString() == "请输入支付密码") return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findEdit(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
