/*
 * Opens the help detail screen for shared items and for disclosures from stub data, and checks the
 * layout it picks and the outside intents it fires for images, video and audio. open waits until
 * the title is filled, so every test starts after the detail has been bound. A tapped image, a
 * video or an audio clip each leave a started intent, which the tests take from the shadow
 * application and compare on data and type.
 */
package com.dalrotia.client.live

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_huainan_help.OneNewsHuaiNanDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneNewsHuaiNanDetailActivityTest {
    private val server = startStubServer()
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = stopStubServer(server)

    /**
     * The id is passed as a string and the type as a name such as SHARE or DISCLOSURE;
     * Robolectric's setup takes the activity through create, start and resume before the wait
     * begins.
     */
    private fun open(id: String, type: String): OneNewsHuaiNanDetailActivity {
        val intent = Intent(app, OneNewsHuaiNanDetailActivity::class.java).putExtra("id", id).putExtra("type", type)
        val activity = Robolectric.buildActivity(OneNewsHuaiNanDetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        return activity
    }

    @Test fun aSharedItemShowsItsTextAndImageGridAndPreviewsATappedImage() {
        val activity = open("701", "SHARE")
        assertEquals("社区义诊", activity.findViewById<TextView>(R.id.title).text.toString())
        // A shared item has no replies, so the reply label is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.reply_label).visibility)
        val shown = listOf(R.id.iv_news_img1, R.id.iv_news_img2, R.id.iv_news_img3, R.id.iv_news_img4, R.id.iv_news_img5)
            .map { activity.findViewById<View>(it).visibility == View.VISIBLE }
        // The item's images fill the first four of five slots, leaving the fifth hidden, and the
        // second row of the grid is shown.
        assertEquals(listOf(true, true, true, true, false), shown)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pic_layout2).visibility)

        activity.findViewById<View>(R.id.iv_news_img2).performClick()
        // The tap on the second image must start an ACTION_VIEW intent whose data is that image's
        // URL.
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://img.example/h/2.jpg", preview.action to preview.dataString)
    }

    @Test fun aSharedVideoOpensInAnOutsidePlayer() {
        val activity = open("702", "SHARE")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.video_layout).visibility)
        activity.findViewById<View>(R.id.iv_play).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals("https://img.example/h/702.mp4" to "video/*", play.dataString to play.type)
    }

    @Test fun aDisclosureShowsItsPublishedRepliesAsATimeline() {
        val activity = open("801", "DISCLOSURE")
        // Disclosure 801 has two published replies, listed in the order the server gives them.
        val rows = activity.findViewById<RecyclerView>(R.id.rv_content).rows(2)
        assertEquals(listOf("街道办", "市政处"), rows.map { it.findViewById<TextView>(R.id.user_name).text.toString() })
        // The first row hides its top connector line, as the start of the timeline.
        assertEquals(View.INVISIBLE, rows[0].findViewById<View>(R.id.line_top1).visibility)
        // Only the second reply shows its fujian view.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.fujian).visibility })
    }

    @Test fun aDisclosuresAudioOpensInAnOutsidePlayer() {
        val activity = open("802", "DISCLOSURE")
        activity.findViewById<View>(R.id.iv_play).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals("https://img.example/d/802.mp3" to "audio/*", play.dataString to play.type)
    }
}
