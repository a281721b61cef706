/*
 * Robolectric tests of MineFragment, hosted with two string arguments against a stub server that
 * each test starts and stops. open waits until the menu grid has items and the last counter shows
 * its loaded value, so later checks don't race the loading. The tests then read the bound views,
 * tap counters and tabs, post scan results on the default EventBus, and check what the fragment
 * wrote back into the server's data: the device binding and the login confirmation. Started
 * screens are rebuilt from the intents Robolectric recorded, and dialogs are reached through
 * ShadowDialog.
 */
package com.dalrotia.client.province

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.DataItemcwyz
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.appcompat.app.AlertDialog
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.brineno.guanhuaiclient.entity.OaFromMainEvent
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_province.mine.MineFragment
import com.dalrotia.client.ui.module_province.wen.MineWenActivity
import com.dalrotia.client.ui.module_province.wen.WenListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /**
     * The account is fetched from the server's data on every call, so the wait loops below see
     * changes the fragment causes after it opens.
     */
    private fun account() = server.data().getAsJsonArray("provinceAccounts")[0].asJsonObject

    private fun open(): MineFragment {
        val mine = host(MineFragment(), "accessToken" to "oa-token-1", "wgToken" to "")
        // Both conditions must hold: the menu grid is filled and mineCount shows "5", the value
        // the first tab is later checked to show.
        awaitMain { mine.binding().menuList.adapter!!.itemCount > 0 && mine.binding().mineCount.text.toString() == "5" }
        return mine
    }

    /**
     * Binds the fragment's existing view, so the checks see what the fragment rendered.
     */
    private fun MineFragment.binding() = com.dalrotia.client.databinding.ProvinceMineLayoutBinding.bind(requireView())

    @Test fun showsTheUserCardCountersShortcutsAndPlatformsAndBindsTheDevice() {
        val b = open().binding()
        assertEquals("林文远", b.tvUserName.text.toString())
        assertEquals("新闻编辑部", b.deptName.text.toString())
        assertEquals("加入时间：2019年7月", b.joinDate.text.toString())
        // the 公务办理 tab is selected first: all four counters
        assertEquals("3", b.todoCount.text.toString())
        assertEquals("12", b.applyCount.text.toString())
        assertEquals("1", b.rejectCount.text.toString())
        assertEquals("5", b.mineCount.text.toString())
        assertEquals("已驳回", b.tabRejected.text.toString())
        assertEquals(1, b.menuList.adapter!!.itemCount)
        // only the two platforms marked for editing make the 采编 and 文稿 grids
        assertEquals(2, b.cbList.adapter!!.itemCount)
        assertEquals(2, b.wgList.adapter!!.itemCount)
        // Device binding finishes after the screen is ready, so the test waits until the account
        // has at least one device before it reads the first one's os.
        awaitMain { account().getAsJsonArray("devices").size() > 0 }
        assertEquals("android", account().getAsJsonArray("devices")[0].asJsonObject["os"].asString)
    }

    @Test fun theDocumentTabShowsItsCountsAndTheAffairsTabPostsCounterTaps() {
        val b = open().binding()
        val taps = mutableListOf<Int>()
        // An anonymous object with a @Subscribe method, so EventBus can register it and deliver
        // OaFromMainEvent; it records each posted index in order.
        val subscriber = object {
            @Subscribe fun on(event: OaFromMainEvent) { taps += event.index }
        }
        EventBus.getDefault().register(subscriber)
        // On the first tab, tapping rejectCount posts index 2; the assertion right after it relies
        // on the event being delivered during the click, on the same thread.
        b.rejectCount.performClick()
        assertEquals(listOf(2), taps)

        // number1 switches to the document tab, and the wait ends only once both the tab label and
        // the counter show the document values.
        b.number1.performClick()
        awaitMain { b.tabRejected.text == "已办结" && b.rejectCount.text == "9" }
        assertEquals("9", b.rejectCount.text.toString())
        assertEquals("4", b.mineCount.text.toString())
        b.rejectCount.performClick()
        // on the document tab a counter opens a list screen instead of posting
        assertEquals(listOf(2), taps)
        // Unregistering matters because the default EventBus outlives the test, and a subscriber
        // left behind would keep collecting events from other tests.
        EventBus.getDefault().unregister(subscriber)
    }

    @Test fun theDocumentCountersOpenTheToDoDoneAndProcessListsWithMyRows() {
        val b = open().binding()
        b.number1.performClick()
        awaitMain { b.rejectCount.text == "9" }
        // Each pair is a counter view and the number of rows the screen it opens should list.
        val counters = listOf(b.todoCount to 2, b.applyCount to 1, b.rejectCount to 3, b.mineCount to 4)
        for ((index, counter) in counters.withIndex()) {
            counter.first.performClick()
            // Robolectric records started activities instead of launching them, so the test takes
            // the recorded intent and builds the activity from it below.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The first two counters lead to WenListActivity and the last two to MineWenActivity.
            val screen = if (index < 2) WenListActivity::class.java else MineWenActivity::class.java
            assertEquals(screen.name, intent.component!!.className)
            val list = Robolectric.buildActivity(screen, intent).setup().get()
            assertEquals(if (index < 2) "公文待办" else "收文管理", list.findViewById<TextView>(R.id.tv_title).text.toString())
            val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
            awaitMain { (rows.adapter as BaseQuickAdapter<*, *>).data.size == counter.second }
            assertEquals(counter.second, (rows.adapter as BaseQuickAdapter<*, *>).data.size)
            // Only the MineWenActivity screens fill the type list, with seven entries; a missing
            // adapter counts as zero.
            assertEquals(if (index < 2) 0 else 7, list.findViewById<RecyclerView>(R.id.type_recycler_view).adapter?.itemCount ?: 0)
            // Finishing each screen before the next counter keeps the started screens from piling
            // up during the loop.
            list.finish()
        }
    }

    @Test fun aScannedLoginCodeIsConfirmedAfterThePrompt() {
        open()
        // The scan result carries a JSON login token that the stub server knows, so a confirmation
        // prompt is expected.
        EventBus.getDefault().post(CameraScanResult("{\"lgToken\":\"lg-7f3a\"}"))
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<Button>(R.id.btn_confirm)!!.performClick()
        // The first stored login record is watched until the confirm tap has marked it confirmed,
        // and the test then checks the user id stored with it.
        val login = server.data().getAsJsonArray("provinceQrLogins")[0].asJsonObject
        awaitMain { login["status"].asString == "confirmed" }
        assertEquals("confirmed", login["status"].asString)
        assertEquals(501, login["userId"].asInt)
    }

    @Test fun anOaPlatformWithoutAFormKeyOffersItsFormsToChooseFrom() {
        val b = open().binding()
        // The menu list is laid out large enough to create the holder at position 0, whose nested
        // grid holds the platform tiles.
        val grid = b.menuList.let {
            it.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 720, 4000)
            it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.list_rv)
        }
        // The nested grid needs its own measure and layout before it has a holder at position 1.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 720, 2000)
        val tile = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("财务事项", tile.findViewById<TextView>(R.id.title).text.toString())
        // Tapping the tile's layout view opens a dialog instead of a form, because this platform
        // has to offer its forms to choose from.
        tile.findViewById<View>(R.id.layout).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val forms = chooser.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The form list fills after the dialog is already showing, so its adapter is awaited
        // separately.
        awaitMain { forms.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val names = (forms.adapter as BaseQuickAdapter<DataItemcwyz, *>).data.map { it.name }
        assertEquals(listOf("用印申请", "报销申请"), names)
    }

    @Test fun anUnknownLoginCodeAsksNothing() {
        open()
        EventBus.getDefault().post(CameraScanResult("{\"lgToken\":\"lg-none\"}"))
        // The condition never holds, so this call only lets pending work run before the check that
        // no dialog appeared.
        awaitMain { false }
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }
}
