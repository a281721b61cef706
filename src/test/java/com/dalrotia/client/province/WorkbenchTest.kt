/*
 * Robolectric tests of the editing workbench inside ProvinceMainActivity, run against a stub
 * server whose data the tests also read and change. The helpers find the single CbFragment, then
 * its CbListFragment pages by their "index" argument, and bind each page's list view; open waits
 * until page 0 lists four items. A review selects rows by content id, presses one of the top
 * buttons, types an opinion and confirms, and the tests then check what the server stored in
 * provinceReviews and which rows stay pending. One test makes missing ARouter routes resolve to a
 * plain activity by reflection, so the intents built for the review screens can be read.
 */
package com.dalrotia.client.province

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.databinding.CbFragmentBinding
import com.dalrotia.client.databinding.FragmentListBinding
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_province.ProvinceMainActivity
import com.dalrotia.client.ui.module_province.cb.CbFragment
import com.dalrotia.client.ui.module_province.cb.CbListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /**
     * Set by open, or directly by the test that changes the server data before the activity
     * starts.
     */
    private lateinit var activity: ProvinceMainActivity

    /**
     * single throws when there is no CbFragment, which is why the waits wrap these lookups in
     * runCatching.
     */
    private fun cb() = activity.supportFragmentManager.fragments.filterIsInstance<CbFragment>().single()

    /**
     * Pages are matched on their "index" argument; single throws while a page has not been created
     * yet, such as page 1 before the pager moves to it.
     */
    private fun page(position: Int) = cb().childFragmentManager.fragments
        .filterIsInstance<CbListFragment>().single { it.arguments!!.getInt("index") == position }

    private fun list(position: Int) = FragmentListBinding.bind(page(position).requireView())

    @Suppress("UNCHECKED_CAST")
    private fun rows(position: Int) = (list(position).recyclerView.adapter as BaseQuickAdapter<BaseWidgetData, *>).data

    private fun open() {
        activity = Robolectric.buildActivity(ProvinceMainActivity::class.java).setup().get()
        // The fragment lookups throw until the workbench and its first page exist, and runCatching
        // treats that as not ready yet rather than as a failure.
        awaitMain { runCatching { rows(0).size == 4 }.getOrDefault(false) }
    }

    /**
     * Both server readers fetch the data again on each call, so waits see records written after
     * the test started.
     */
    private fun contents() = server.data().getAsJsonArray("provinceReviewContents").map { it.asJsonObject }

    private fun reviews() = server.data().getAsJsonArray("provinceReviews").map { it.asJsonObject }

    /**
     * Unlike the shown-only walk in PosViews, this collects the text of every TextView, hidden
     * ones included, and EditText counts as a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the select mark of the row showing the given content. */
    private fun select(id: Int) {
        val recycler = list(0).recyclerView
        // A 20000-pixel height lets every row be laid out, so the holder for any position exists;
        // an id not in the data gives index -1, a null holder, and a failed !!.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 720, 20000)
        val position = rows(0).indexOfFirst { it.id == id }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.select_icon).performClick()
    }

    private fun decor() = activity.window.decorView

    private fun review(button: Int, opinion: String) {
        val b = list(0)
        // Tapping selectText comes first, before any row is marked and the chosen review button is
        // pressed.
        b.selectText.performClick()
        select(9001)
        select(9002)
        decor().findViewById<View>(button).performClick()
        // The opinion field and its confirm button are looked up in the activity's window only
        // after the review button has been pressed.
        decor().findViewById<EditText>(R.id.et_content).setText(opinion)
        decor().findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test fun theWorkbenchGetsTheEditTokenAndShowsThePendingAndReviewedLists() {
        open()
        val b = CbFragmentBinding.bind(cb().requireView())
        assertEquals(View.VISIBLE, b.viewPager.visibility)
        assertEquals(listOf(9001, 9002, 9003, 9004), rows(0).map { it.id })
        // Every item on the pending page is flagged for review.
        assertTrue(rows(0).all { it.review && it.statusFlag == "" })
        // Moving the pager creates page 1, so its rows are awaited before they are read.
        b.viewPager.currentItem = 1
        awaitMain { runCatching { rows(1).size == 1 }.getOrDefault(false) }
        assertEquals(listOf(9005), rows(1).map { it.id })
        assertEquals(View.GONE, list(1).selectLayout.visibility)
    }

    @Test fun selectedItemsAreApprovedTogetherWithOneOpinion() {
        open()
        review(R.id.top_custom_button1, "同意发布")
        // Both reviews are written, one for each selected item, and the approved items leave the
        // pending list, so it drops from four rows to two.
        awaitMain { reviews().size == 2 && rows(0).size == 2 }
        assertEquals(listOf("9001", "9002"), reviews().map { it["id"].asString })
        assertTrue(reviews().all { it["isApprove"].asString == "true" && it["content"].asString == "同意发布" })
        assertEquals("pi-9001", reviews()[0]["proInsId"].asString)
        assertEquals(listOf(9003, 9004), rows(0).map { it.id })
        assertEquals(View.VISIBLE, list(0).selectText.visibility)
    }

    @Test fun aRejectionIsStoredAndLeavesTheItemsPending() {
        open()
        review(R.id.top_custom_button2, "标题需修改")
        awaitMain { reviews().size == 2 }
        assertTrue(reviews().all { it["isApprove"].asString == "false" })
        // The rejection is stored for both items, yet content 9001 stays unapproved.
        assertFalse(contents().first { it["id"].asInt == 9001 }["approved"].asBoolean)
    }

    @Test fun itemsOfDifferentStatesCannotBeReviewedTogether() {
        open()
        val b = list(0)
        b.selectText.performClick()
        // Selecting all four rows mixes states, so the review button shows a message instead of
        // the opinion form.
        b.selectAll.performClick()
        b.topCustomButton1.performClick()
        assertTrue("请选择相同状态的待审核内容" in texts(decor()))
        // No opinion field exists, which shows the form never opened and nothing was sent.
        assertNull(decor().findViewById(R.id.et_content))
        assertTrue(reviews().isEmpty())
    }

    @Test fun nothingSelectedAsksForASelection() {
        open()
        list(0).selectText.performClick()
        list(0).topCustomButton2.performClick()
        assertTrue("请选择审核内容" in texts(decor()))
    }

    @Test fun eachItemOpensTheReviewScreenOfItsType() {
        for (path in listOf("/MODULE_NEWS/CommonNewsReviewActivity", "/MODULE_VIDEO/OneNewsVideoReviewActivity", "/MODULE_AUDIO/OneNewsAudioReviewActivity")) {
            // Routes are added before the activity opens, so the jumps below find a destination.
            routeIfMissing(path)
        }
        open()
        val started = mutableListOf<Intent>()
        for (id in listOf(9002, 9004, 9001)) {
            val item = rows(0).first { it.id == id }
            // The jump is called directly with each item's flag and ids, and every one must start
            // its screen for a result with the same request code.
            page(0).jumpToDetailsPageReview(activity, item.statusFlag!!, item.dataObjId, item.id, "https://cb.example")
            started += shadowOf(activity).nextStartedActivityForResult.also { assertEquals(4097, it.requestCode) }.intent
        }
        // The intents come out in the order of the ids above: 9002, 9004, then 9001.
        val (video, audio, article) = started
        assertEquals("9002", video.getStringExtra("contId"))
        assertEquals("2", video.getStringExtra("dataObjId"))
        assertEquals("https://cb.example", video.getStringExtra("baseUrl"))
        assertEquals("365", video.getStringExtra("appId"))
        assertTrue(video.getBooleanExtra("fromCb", false))
        assertEquals("4", audio.getStringExtra("dataObjId"))
        // Only the video screen gets the base URL extra; the audio intent has none.
        assertNull(audio.getStringExtra("baseUrl"))
        assertEquals("1", article.getStringExtra("dataObjId"))
        assertEquals("", article.getStringExtra("statusFlag"))
    }

    @Test fun aPlatformWithoutEditRightsHidesTheLists() {
        // Removing the first edit account before the activity starts makes the workbench load
        // without editing rights.
        server.data().getAsJsonArray("provinceEditAccounts").remove(0)
        activity = Robolectric.buildActivity(ProvinceMainActivity::class.java).setup().get()
        // A lambda, so the fragment and its binding are looked up again on every call while the
        // fragment may not exist yet.
        val b = { CbFragmentBinding.bind(cb().requireView()) }
        awaitMain { runCatching { b().viewPager.visibility == View.GONE }.getOrDefault(false) }
        assertEquals(View.GONE, b().viewPager.visibility)
        assertEquals(View.GONE, b().tabLayout.visibility)
    }

    /**
     * A path whose route group isn't registered leads to a plain activity, so that the started
     * intent can be read.
     */
    private fun routeIfMissing(path: String) {
        // Reads ARouter's static route tables by reflection, because they are not public.
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        // A path such as "/MODULE_NEWS/CommonNewsReviewActivity" splits into "", "MODULE_NEWS" and
        // "CommonNewsReviewActivity", so index 1 is the group.
        val group = path.split('/')[1]
        @Suppress("UNCHECKED_CAST")
        val groups = warehouse.getDeclaredField("groupsIndex").apply { isAccessible = true }.get(null) as Map<String, *>
        // A group that is already indexed keeps its real routes and is left untouched.
        if (group in groups) return
        @Suppress("UNCHECKED_CAST")
        val routes = warehouse.getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        // Maps the path to a plain AppCompatActivity, storing the path and group in lower case.
        routes[path] = RouteMeta.build(RouteType.ACTIVITY, AppCompatActivity::class.java, path.lowercase(), group.lowercase(), null, -1, Int.MIN_VALUE)
    }
}
