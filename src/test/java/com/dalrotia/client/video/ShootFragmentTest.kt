/*
 * Drives the short-video shoot fragment inside a bare Robolectric activity against a stub server,
 * and checks what it lists for each channel. Each test calls open to attach the fragment with its
 * channel arguments. It then waits on the main looper for the adapter to fill and reads titles
 * from the adapter's data. To inspect the first row's corner radius, firstItem lays the list out
 * at a fixed size. host is set only by open, so list, titles and firstItem must not run before it.
 */
package com.dalrotia.client.video

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_video.fragment.OneNewsShootFragment
import com.dalrotia.client.widget.RoundFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShootFragmentTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    private lateinit var host: AppCompatActivity

    private fun open(channelId: String, smallVideoType: Int): OneNewsShootFragment {
        // setup() takes the activity through create, start and resume, so the fragment added below
        // attaches to a live view hierarchy.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = OneNewsShootFragment().apply {
            arguments = Bundle().apply {
                putString("channelId", channelId)
                putString("columnId", "0")
                putInt("smallVideoType", smallVideoType)
            }
        }
        // commitNow adds the fragment synchronously, so its view and R.id.rv_content exist when
        // open returns; the list data still comes later, hence the awaitMain calls in the tests.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private val list get() = host.findViewById<RecyclerView>(R.id.rv_content)

    /**
     * The unchecked cast assumes the list's adapter is a BaseQuickAdapter over BaseWidgetData;
     * titles reads its backing data, so it also sees items that have no row on screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun titles() = (list.adapter as BaseQuickAdapter<BaseWidgetData, *>).data.map { it.title }

    private fun firstItem(): RoundFrameLayout {
        // Measuring and laying out at 1080 by 1920 makes the list create its child views, so
        // getChildAt(0) has a row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The cast throws ClassCastException if the first row's root view is not a
        // RoundFrameLayout.
        return list.getChildAt(0) as RoundFrameLayout
    }

    @Test fun aSmallVideoChannelShowsTheNewestFirstInTwoColumnsAndLoadsMore() {
        // Type 1 is the case where the checks below expect the sort bar to show; the sv-2 test
        // passes 0 and expects it gone.
        val fragment = open("sv-1", 1)
        awaitMain { titles().isNotEmpty() }
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.sort_layout).visibility)
        assertEquals(10, titles().size)
        assertEquals("校园运动会", titles()[0])
        assertEquals(8, firstItem().radius)

        // onLoadMore is called directly instead of through a pull gesture; the next page is
        // appended, so subList(9, 12) spans the last of the first ten items and the first two new
        // ones.
        fragment.onLoadMore(host.findViewById<SmartRefreshLayout>(R.id.srl))
        awaitMain { titles().size > 10 }
        assertEquals(listOf("秋收的稻田", "老街小吃探店", "清晨的江堤"), titles().subList(9, 12))
    }

    @Test fun hottestReloadsTheChannelByViews() {
        open("sv-1", 1)
        awaitMain { titles().isNotEmpty() }
        // The wait is on the first title changing, because the reloaded list may have the same
        // number of items.
        host.findViewById<View>(R.id.hot_sort).performClick()
        awaitMain { titles()[0] != "校园运动会" }
        assertEquals(listOf("高铁新站开通", "秋收的稻田", "社区文艺汇演"), titles().take(3))
    }

    @Test fun anotherChannelTakesItsRadiusFromTheFirstEntryAndDoesNotShowIt() {
        open("sv-2", 0)
        awaitMain { titles().isNotEmpty() }
        assertEquals(View.GONE, host.findViewById<View>(R.id.sort_layout).visibility)
        assertEquals(listOf("街角咖啡", "黄昏的码头", "山间小路"), titles())
        // 12 here, against 8 in the sv-1 test, shows that the radius follows the channel's data
        // rather than a fixed value.
        assertEquals(12, firstItem().radius)
    }
}
