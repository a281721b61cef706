package com.dalrotia.client.vip

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.SimpleShopUserPackageVo
import com.dalrotia.client.awaitMain
import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipProductListActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Signs user u1001 (who holds package 9001 at shop 14) in: a session on the server and its token in the app. */
fun signIn(server: StubServer, app: Application) {
    server.data().getAsJsonArray("appSessions").add(JsonObject().apply {
        addProperty("token", "tk-vip")
        addProperty("userId", "u1001")
    })
    app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "tk-vip").putString("userId", "u1001").commit()
}

/** The stored cart lines of a shop ("14") or of a package there ("14/9001"). */
fun StubServer.cart(key: String): JsonArray? = data().getAsJsonArray("shopCarts")?.map { it.asJsonObject }
    ?.firstOrNull { it.get("shopId").asString == key }?.getAsJsonArray("cartList")

fun StubServer.orders(): List<JsonObject> = data().getAsJsonArray("shopOrders")?.map { it.asJsonObject }.orEmpty()

/** The package card as the VIP shop hands it to the package product list. */
fun packageIntent(app: Application, leftNum: Int = 10, weekLeftTimes: Int = 2): Intent =
    Intent(app, OneNewsOneShopVipProductListActivity::class.java)
        .putExtra("shop_id", "14").putExtra("mShopName", "会员菜园").putExtra("shopAddress", "滁州市丰乐路6号")
        .putExtra("shopPhone", "0550-3332211").putExtra("shopReceiveWay", "2,1")
        .putExtra("mSimpleShopUserPackageVo", SimpleShopUserPackageVo(9001, "月度蔬菜套餐", "2099-12-31 23:59:59", leftNum, weekLeftTimes))

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Lays a list out on a phone-sized screen, so its rows are bound. */
fun RecyclerView.laidOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
}

/** A tap; the screens ignore a second tap on a view within half a second, so that guard is reset first. */
fun View.tap() {
    setTag(0x7f0f_0001, null)
    performClick()
}

/** The next started activity of the given class (other screens may start theirs meanwhile). */
fun awaitStarted(app: Application, type: Class<*>): Intent {
    var found: Intent? = null
    awaitMain {
        while (found == null) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.className == type.name) found = next
        }
        found != null
    }
    return found ?: throw AssertionError("${type.simpleName} was not started")
}

fun View.find(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

fun View.passwordBox(): EditText? = when {
    this is EditText && hint?.toString() == "请输入支付密码" -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).passwordBox() }
    else -> null
}

/** Confirms the order popup, then pays the zero-amount package order with the password. */
fun payWithPassword(screen: Activity, password: String) {
    awaitMain { screen.findViewById<View>(com.dalrotia.client.R.id.confirm) != null }
    screen.findViewById<View>(com.dalrotia.client.R.id.confirm).performClick()
    awaitMain { screen.window.decorView.passwordBox() != null }
    screen.window.decorView.passwordBox()!!.setText(password)
    screen.window.decorView.find("确定")!!.performClick()
}

fun View.firstText(): TextView? = when (this) {
    is TextView -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstText() }
    else -> null
}

/** The cart total in the bar beside the cart icon (the product rows have prices of their own). */
fun Activity.barPrice(): String =
    (findViewById<View>(com.dalrotia.client.R.id.car_image).parent as ViewGroup).findViewById<TextView>(com.dalrotia.client.R.id.price).text.toString()
