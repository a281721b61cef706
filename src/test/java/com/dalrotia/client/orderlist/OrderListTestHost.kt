package com.dalrotia.client.orderlist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.ui.module_shop.fragment.ShopOrderListFragment
import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderClassActivity
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The screens a test opened; destroyed at its end, so their list pages leave EventBus. */
class OpenedScreens {
    private val opened = ArrayList<ActivityController<*>>()

    /** The order screen at a tab, as the wallet's order row or icons open it. */
    fun orders(position: Int): OneNewsOneShopOrderClassActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OneNewsOneShopOrderClassActivity::class.java)
            .putExtra("position", position)
        return Robolectric.buildActivity(OneNewsOneShopOrderClassActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /** A list page alone, with the arguments a shop's or pickup point's screen gives it. */
    fun listPage(vararg args: Pair<String, Int>): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened.add(it) }.get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ShopOrderListFragment().apply { arguments = bundleOf(*args) }).commitNow()
        return host
    }

    fun destroy() = opened.forEach { runCatching { it.destroy() } }
}

/** The list page of a status on the screen. */
fun Activity.page(status: Int): ShopOrderListFragment =
    (this as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<ShopOrderListFragment>()
        .first { it.arguments?.getInt("page_type") == status }

/** The page's order rows once the server has answered with count rows, laid out. */
fun ShopOrderListFragment.rows(count: Int): List<View> {
    val list = requireView().findViewById<RecyclerView>(R.id.rv_list)
    awaitMain {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        if (count == 0) adapter.hasEmptyView() else adapter.data.size == count
    }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.shown(id: Int): Boolean = findViewById<View>(id).visibility == View.VISIBLE

/** The labels of a row's visible buttons, left to right. */
fun View.buttons(): List<String> = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3)
    .filter { shown(it) }.map { text(it) }

/** The row's product lines ("name x quantity"). */
fun View.products(): List<String> {
    val list = findViewById<RecyclerView>(R.id.rv_order_product)
    return (0 until list.childCount).map { list.getChildAt(it).text(R.id.product_name) }
}

fun findText(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}

fun findEdit(view: View): EditText? {
    if (view is EditText) return view
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findEdit(view.getChildAt(i))?.let { return it }
    return null
}

/** Taps the confirm button of the open OrderHistoryPop. */
fun Activity.confirmPopup() {
    awaitMain { window.decorView.findViewById<View>(R.id.tv_confirm) != null }
    window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
}

/** An order of the server's order list, by id. */
fun StubServer.order(id: Int): JsonObject =
    data().getAsJsonArray("mallOrders").map { it.asJsonObject }.first { it["id"].asInt == id }
