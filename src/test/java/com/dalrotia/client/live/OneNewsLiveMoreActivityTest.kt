/*
 * Tests the live "more" list for one section, opened with a section id and a fixed section name.
 * Section 9 renders its lives as side rows with a title, a booking button and a picture, and
 * section 10 renders large pictures with the live state and the watcher count. Rows are taken with
 * the rows helper. A row tap is checked through the intent it starts, and a booking through the
 * stub server's lives data.
 */
package com.dalrotia.client.live

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsActivity
import com.dalrotia.client.ui.module_live.OneNewsLiveMoreActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneNewsLiveMoreActivityTest {
    /**
     * Each test instance gets its own stub server, and stop shuts it down.
     */
    private val server = startStubServer()
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = stopStubServer(server)

    /**
     * Sets up routing before each test, so row taps can start the details screen.
     */
    @Before fun route() = routerForTest()

    private fun open(sectionId: String): OneNewsLiveMoreActivity {
        val intent = Intent(app, OneNewsLiveMoreActivity::class.java)
            .putExtra("sectionId", sectionId).putExtra("sectionName", "直播")
        return Robolectric.buildActivity(OneNewsLiveMoreActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the text of a TextView found by id inside a row.
     */
    private fun TextViewIn(row: android.view.View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test fun aSectionOfCoverTypeThreeListsItsLivesAsSideRowsAndOpensALive() {
        val activity = open("9")
        val rows = activity.findViewById<RecyclerView>(R.id.rv_topic_item).rows(4)
        assertEquals(
            listOf("市民大讲堂：冬季出行安全", "新区开放日现场直播", "迎新音乐会", "非遗市集回看"),
            rows.map { TextViewIn(it, R.id.tv_news_title) }
        )
        // The fourth live is already booked in the stub data, so only its label reads "已预约".
        assertEquals(listOf("预约", "预约", "预约", "已预约"), rows.map { TextViewIn(it, R.id.preview) })
        // Checks that the picture sits at child index 1 of the row's root.
        assertEquals(R.id.iv_news_img, (rows[0] as android.view.ViewGroup).getChildAt(1).id)

        rows[1].performClick()
        // Only the intent is checked; the details screen itself is not built.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OneNewsLiveDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("102", next.getStringExtra("liveId"))
    }

    @Test fun theBookingButtonOfARowBooksTheLive() {
        // Calendar permissions must be granted before the screen opens, or the booking sends
        // nothing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        val rows = open("9").findViewById<RecyclerView>(R.id.rv_topic_item).rows(4)
        val book = rows[2].findViewById<TextView>(R.id.preview)
        book.performClick()
        awaitMain { book.text.toString() == "已预约" }
        assertEquals("已预约", book.text.toString())
        // Index 2 of the server's lives is the live in row 2, so this relies on the server's order
        // matching the section's row order.
        assertEquals(1, server.data().getAsJsonArray("lives")[2].asJsonObject["bookStatus"].asInt)
    }

    @Test fun anyOtherCoverTypeShowsBigPicturesWithTheLiveState() {
        val rows = open("10").findViewById<RecyclerView>(R.id.rv_topic_item).rows(2)
        // The leading space in each state text is part of the displayed string.
        assertEquals(listOf(" 直播中", " 直播中"), rows.map { TextViewIn(it, R.id.live_state) })
        assertEquals("40人观看", TextViewIn(rows[0], R.id.watch_num))
    }
}
