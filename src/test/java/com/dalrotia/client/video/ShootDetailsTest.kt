/*
 * Checks the short-video flow from a channel grid to its detail pager. tapInGrid hosts
 * OneNewsShootFragment for channel sv-1 in a bare activity, taps the second video and returns the
 * Intent that tap started. Which detail activity starts depends on the theme in AppInfoUtils; the
 * test that sets detailStyle 2 relies on stop() clearing it. The detail screens are laid out at
 * 1080×1920 so that the current page's player exists as mCurrentVideoPlayer. Tests then check its
 * source and state, load-more paging and the share sheet.
 */
package com.dalrotia.client.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.iplayer.widget.VideoPlayer
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.dalrotia.client.ui.module_video.OneNewsShootDetailsActivity
import com.dalrotia.client.ui.module_video.OneNewsShootDetailsStyle2Activity
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.ui.module_video.fragment.OneNewsShootFragment
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShootDetailsTest {
    private val server = startStubServer()

    /**
     * Clears the theme before stopping the server, so the detailStyle 2 set by one test does not
     * reach the next.
     */
    @After fun stop() {
        AppInfoUtils.setAppTheme(null)
        stopStubServer(server)
    }

    /**
     * Measures and lays out at an exact 1080×1920 so a RecyclerView creates the child views and
     * holders the tests look up.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** Opens the grid of channel sv-1, taps its second video and follows the route the tap takes. */
    private fun tapInGrid(): Intent {
        // A plain AppCompatActivity is enough as host. commitNow adds the fragment to
        // android.R.id.content at once, so its rv_content list exists before it is searched.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = OneNewsShootFragment().apply {
            arguments = Bundle().apply { putString("channelId", "sv-1"); putInt("smallVideoType", 1) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.rv_content)
        awaitMain { (grid.adapter?.itemCount ?: 0) > 0 }
        layOut(grid)
        // Position 1 is the second video; the grid must be laid out first, or there is no view
        // holder for it and the !! fails.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Null if the tap started nothing; callers then fail when they read its component.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun openFromGrid(): OneNewsShootDetailsActivity {
        val next = tapInGrid()
        assertEquals(OneNewsShootDetailsActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OneNewsShootDetailsActivity::class.java, next).setup().get()
    }

    /**
     * With detailStyle 2, the same grid tap must open the Style2 activity. Once laid out, that
     * activity plays video 611, the same video as the default screen.
     */
    @Test fun withDetailStyle2TheGridOpensTheStyle2PagerOnTheTappedVideo() {
        AppInfoUtils.setAppTheme(AppThemeEntity().apply { detailStyle = 2 })
        val next = tapInGrid()
        assertEquals(OneNewsShootDetailsStyle2Activity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(OneNewsShootDetailsStyle2Activity::class.java, next).setup().get()
        layOut(activity.findViewById(R.id.rv_shoot_list))
        awaitMain { activity.mCurrentVideoPlayer != null }
        assertEquals("https://media.client.example/shoot/611.mp4", activity.mCurrentVideoPlayer!!.dataSource)
    }

    /**
     * Casts the adapter to reach its data list; the cast is unchecked because the type arguments
     * are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pages(activity: OneNewsShootDetailsActivity) =
        (activity.findViewById<RecyclerView>(R.id.rv_shoot_list).adapter as BaseQuickAdapter<BaseWidgetData, *>).data

    /**
     * The pager opens holding the channel's first ten items. The player's tag 1 matches the tapped
     * grid position. onLoadMore is called directly and must append the next page's two titles
     * after those ten.
     */
    @Test fun theTappedVideoPlaysAndLoadMoreAppendsTheChannelsNextPage() {
        val activity = openFromGrid()
        assertEquals(10, pages(activity).size)
        val list = activity.findViewById<RecyclerView>(R.id.rv_shoot_list)
        layOut(list)
        awaitMain { activity.mCurrentVideoPlayer != null }
        val player = activity.mCurrentVideoPlayer!!
        assertEquals(1, player.tag)
        assertEquals("https://media.client.example/shoot/611.mp4", player.dataSource)
        assertTrue(player.isPlaying)

        activity.onLoadMore(activity.findViewById<SmartRefreshLayout>(R.id.srl))
        awaitMain { pages(activity).size > 10 }
        assertEquals(listOf("老街小吃探店", "清晨的江堤"), pages(activity).drop(10).map { it.title })
    }

    /**
     * Tapping share must load the current video's detail, keep it in articleDetailMap under
     * position 1, and open CommonSharePop with its title as the last child of the content view.
     */
    @Test fun shareLoadsTheCurrentVideosDetailAndOpensTheShareSheet() {
        val activity = openFromGrid()
        layOut(activity.findViewById(R.id.rv_shoot_list))
        awaitMain { activity.mCurrentVideoPlayer != null }
        activity.findViewById<View>(R.id.iv_share).performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        awaitMain { content.getChildAt(content.childCount - 1) is CommonSharePop }
        val sheet = content.getChildAt(content.childCount - 1) as CommonSharePop
        assertEquals("志愿者在行动", sheet.shareTitle)
        assertEquals("志愿者在行动", activity.articleDetailMap[1]!!.title)
    }
}
