/*
 * Exercises the featured shoot-video detail screen against a stub server: the counts shown on a
 * page, the like and collect round trips, and paging again after a failed request. Tests seed and
 * read the server's stored JSON lists through the package's helpers (login, stored). They wait
 * with awaitMain, or with frames where layout must run too. The @After resets the shared
 * AppInfoUtils.appPageSize, because one test shrinks it to one item per page and later tests in
 * the same process would otherwise page differently.
 */
package com.dalrotia.client.videolist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_video.OneNewsShootFeaturedDetailsActivity
import com.dalrotia.client.util.AppInfoUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class ShootFeaturedTest {
    /**
     * A fresh server for each test instance.
     */
    private val server = startStubServer()

    @After fun stop() {
        AppInfoUtils.appPageSize = 10
        stopStubServer(server)
    }

    /**
     * Looks the video up by id in the server's shootVideos list on every call, so it reflects what
     * earlier requests wrote; first throws NoSuchElementException if no entry has that id.
     */
    private fun featured(id: Int) = server.stored("shootVideos").first { it["id"].asInt == id }

    /** A featured video's page shows its counts; like and collect go to the server and the page follows. */
    @Test fun likeAndCollectOfAFeaturedVideoAreStoredAndCounted() {
        // Seeds a session before the screen starts, so its requests carry user u1001's token.
        login(server)
        val activity = Robolectric.buildActivity(OneNewsShootFeaturedDetailsActivity::class.java).setup().get()
        // The stub data holds two featured videos; this waits for the adapter data, not for the
        // views.
        awaitMain { activity.mAdapter.data.size == 2 }
        // Data arriving does not mean rows exist, so frames runs layout until the list has a
        // child; otherwise findViewHolderForAdapterPosition(0) returns null and the !! below
        // throws.
        frames { activity.findViewById<RecyclerView>(R.id.rv_shoot_list).childCount > 0 }
        val page = activity.findViewById<RecyclerView>(R.id.rv_shoot_list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("晨雾中的古桥", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("99", page.findViewById<TextView>(R.id.tv_like).text.toString())
        assertEquals("4", page.findViewById<TextView>(R.id.tv_collection).text.toString())

        page.findViewById<View>(R.id.iv_like).performClick()
        // The stored flag is awaited first, then the label, because the page updates after the
        // server has answered.
        awaitMain { featured(851)["isFavorite"].asInt == 1 }
        // One more like takes the count from 99 to 100, which the page shows as 99+, while the
        // server keeps the exact 100 checked next.
        awaitMain { page.findViewById<TextView>(R.id.tv_like).text.toString() == "99+" }
        assertEquals(100, featured(851)["favoriteNum"].asInt)
        assertEquals(R.drawable.ic_like_input_red, shadowOf(page.findViewById<ImageView>(R.id.iv_like).drawable).createdFromResId)

        // Collect toggles: the first tap moves the count from 4 to 5 and isCollection to 1, and
        // the second tap undoes both.
        page.findViewById<View>(R.id.iv_collection).performClick()
        awaitMain { page.findViewById<TextView>(R.id.tv_collection).text.toString() == "5" }
        assertEquals(1, featured(851)["isCollection"].asInt)
        page.findViewById<View>(R.id.iv_collection).performClick()
        awaitMain { page.findViewById<TextView>(R.id.tv_collection).text.toString() == "4" }
        assertEquals(0, featured(851)["isCollection"].asInt)
    }

    /** A page that fails ends the loading, and the next pull asks for that page again. */
    @Test fun aFailedPageEndsTheLoadingAndIsAskedForAgain() {
        // With one item per page, the first load holds only video 851, and the next request is for
        // the second item.
        AppInfoUtils.appPageSize = 1
        val activity = Robolectric.buildActivity(OneNewsShootFeaturedDetailsActivity::class.java).setup().get()
        awaitMain { activity.mAdapter.data.size == 1 }
        val srl = activity.findViewById<SmartRefreshLayout>(R.id.srl)
        // The port is kept so the server can come back on the same address the app already uses.
        val port = URI(server.baseUrl()).port
        // With the server down, the next load-more request fails.
        server.stop()
        srl.autoLoadMore()
        // Waits for loading to start and then to end; a check for None alone could pass before
        // loading had begun.
        frames { srl.state == RefreshState.Loading }
        frames { srl.state == RefreshState.None }
        assertEquals(RefreshState.None, srl.state)

        // The restarted server answers the retried request; the finally stops it because the
        // @After stops only the original server.
        val again = StubServer.start(port)
        try {
            srl.autoLoadMore()
            frames { activity.mAdapter.data.size == 2 }
            // Ids 851 then 852 show the retry asked again for the second page instead of skipping
            // past it.
            assertEquals(listOf(851, 852), activity.mAdapter.data.map { it.id })
        } finally {
            again.stop()
        }
    }
}
