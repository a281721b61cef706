/*
 * Drives the live details screen under Robolectric against a stub server, one live id per kind of
 * live: 101 is a preview with a countdown, tabs and booking, 102 is running, 103 and 104 are
 * recorded, and 105 is a broadcast with background audio and a message page. Every screen goes
 * through open, which records it in opened and waits until the title is filled, so the live's
 * details have arrived before anything is asserted. Server-side effects are read back through live
 * and server.data(). The After hook cancels each opened screen's question timer before the stub
 * server is stopped.
 */
package com.dalrotia.client.live

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.iplayer.widget.VideoPlayer
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.service.AudioPlayerService
import com.dalrotia.client.service.FloatingWindowService
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsActivity
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveImFragment
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.ui.widgets.LiveTabViewPagerWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class OneNewsLiveDetailsActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own stub server with
     * fresh data, and stop shuts it down.
     */
    private val server = startStubServer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Holds every screen a test builds, recreated ones included, so that stop can cancel each
     * one's timer.
     */
    private val opened = ArrayList<OneNewsLiveDetailsActivity>()

    /**
     * A preview's countdown runs on a Timer thread of its own that the screen never stops, and its
     * ticks would reach the next test's main looper before that test has an application.
     */
    @After fun stop() {
        // The safe call skips screens whose timer is null, such as lives that have no countdown.
        opened.forEach { it.allQuestionTimer?.cancel() }
        stopStubServer(server)
    }

    /**
     * setup() runs create, start and resume, and the wait on a non-empty title stands for "the
     * live's details have been shown".
     */
    private fun open(liveId: String): OneNewsLiveDetailsActivity {
        val intent = Intent(app, OneNewsLiveDetailsActivity::class.java).putExtra("liveId", liveId)
        val activity = Robolectric.buildActivity(OneNewsLiveDetailsActivity::class.java, intent).setup().get().also { opened.add(it) }
        awaitMain { activity.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        return activity
    }

    /**
     * Reads the server's current record for a live; first() throws if no live has that id.
     */
    private fun live(id: String) = server.data().getAsJsonArray("lives").map { it.asJsonObject }.first { it["id"].asString == id }

    @Test fun aPreviewCountsDownShowsItsTabsAndBooksIntoTheServer() {
        val activity = open("101")
        assertEquals("市民大讲堂：冬季出行安全", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_live_preview).visibility)
        val timer = activity.findViewById<TextView>(R.id.live_timer)
        // Waits for the first tick, because the timer text starts out empty.
        awaitMain { timer.text.isNotEmpty() }
        // Three values are accepted so that a tick or two between the first display and this read
        // (01:02:05 becoming 01:02:03) does not fail the test.
        assertTrue(timer.text.toString(), timer.text.toString() in setOf("01:02:05", "01:02:04", "01:02:03"))
        // The tab widget is taken as the first child of ll_subject, so the cast fails if that
        // layout changes.
        val tabs = activity.findViewById<LinearLayout>(R.id.ll_subject).getChildAt(0) as LiveTabViewPagerWidget
        assertEquals(listOf("简介", "聊天", "图文直播"), (0 until tabs.tabLayout.tabCount).map { tabs.tabLayout.getTabAt(it)!!.text.toString() })

        val book = activity.findViewById<TextView>(R.id.preview_btn)
        assertEquals("预约", book.text.toString())
        // Calendar permissions are granted before the click; the next test shows that without them
        // nothing is booked.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        book.performClick()
        // Waits for both the button label and the server record, because each can change at a
        // different moment.
        awaitMain { book.text.toString() == "已预约" && live("101")["bookStatus"].asInt == 1 }
        assertEquals("已预约", book.text.toString())
        // The booking the click sent is the first entry of the server's liveBooks.
        assertEquals("101", server.data().getAsJsonArray("liveBooks")[0].asJsonObject["liveId"].asString)
        activity.allQuestionTimer?.cancel()
    }

    @Test fun bookingWithoutCalendarPermissionBooksNothing() {
        val activity = open("101")
        activity.findViewById<View>(R.id.preview_btn).performClick()
        // Runs the main-thread work the click queued before the server record is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // bookStatus stays 0, meaning the live was not booked.
        assertEquals(0, live("101")["bookStatus"].asInt)
        activity.allQuestionTimer?.cancel()
    }

    /**
     * recreate() destroys the screen and builds it again, and both instances go into opened.
     */
    @Test fun theChatTabKeepsItsQuickPhrasesWhenTheScreenIsBuiltAgain() {
        val intent = Intent(app, OneNewsLiveDetailsActivity::class.java).putExtra("liveId", "101")
        val screen = Robolectric.buildActivity(OneNewsLiveDetailsActivity::class.java, intent).setup().also { opened.add(it.get()) }
        awaitMain { screen.get().findViewById<TextView>(R.id.title).text.isNotEmpty() }
        val again = screen.recreate().get().also { opened.add(it) }
        awaitMain { again.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        // single() fails if the rebuilt screen holds no chat fragment or more than one.
        val chat = again.supportFragmentManager.fragments.filterIsInstance<OneNewsLiveImFragment>().single()
        // The quick phrases are read from the second child of the chat fragment's root view.
        val phrases = (chat.requireView() as ViewGroup).getChildAt(1) as ViewGroup
        assertEquals(listOf("讲得好", "点赞", "已收藏"), (0 until phrases.childCount).map { (phrases.getChildAt(it) as TextView).text.toString() })
    }

    @Test fun aRunningLivePlaysItsStreamAndTheShareSheetOpens() {
        val activity = open("102")
        val player = activity.findViewById<VideoPlayer>(R.id.video_player)
        // The player's source is the stream URL that the server gives for live 102.
        assertEquals("https://stream.example/live/102.m3u8", player.dataSource)
        assertTrue(player.isPlaying)
        activity.findViewById<View>(R.id.iv_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The share sheet is searched for among all children of the content view, and it counts
        // only while isShow is true.
        assertTrue((0 until content.childCount).any { (content.getChildAt(it) as? CommonSharePop)?.isShow == true })
    }

    @Test fun anEndedLiveAndAReplayPlayTheirRecording() {
        // Both screens are opened in the same test; the ended live and the replay each take their
        // recording's URL.
        assertEquals("https://stream.example/vod/103.mp4", open("103").findViewById<VideoPlayer>(R.id.video_player).dataSource)
        assertEquals("https://stream.example/vod/104.mp4", open("104").findViewById<VideoPlayer>(R.id.video_player).dataSource)
    }

    @Test fun theAudioButtonPlaysTheBroadcastInTheBackgroundAndTheFloatingControllerPausesAndResumesIt() {
        val url = "https://stream.example/radio/105.mp3"
        // ShadowMediaPlayer needs media info registered for a source before it can prepare it: a
        // 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
        // Reports the overlay permission as granted.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open("105")
        val button = activity.findViewById<View>(R.id.audio_play)
        // The message page's stream closes the background audio, and the page offers it again.
        awaitMain { button.visibility == View.VISIBLE && activity.findViewById<TextView>(R.id.title).text.toString() == "人民路口" }
        // Clears the services started so far, so the next two nextStartedService calls return the
        // ones the click starts, the audio service first and the floating controller second.
        shadowOf(app).clearStartedServices()
        button.performClick()
        // Robolectric records started services without running them, so the test builds each one
        // from its captured intent and calls onCreate and onStartCommand (flags 0, start id 1)
        // itself.
        val audio = Robolectric.buildService(AudioPlayerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val controller = Robolectric.buildService(FloatingWindowService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        awaitMain { audio.player?.isPlaying == true }
        assertEquals(DataSource.toDataSource(url), shadowOf(audio.player).dataSource)
        assertTrue(audio.player!!.isPlaying)
        // Each click on the floating view toggles the playback: the first one pauses it and the
        // second resumes it.
        controller.floatView!!.performClick()
        assertFalse(audio.player!!.isPlaying)
        controller.floatView!!.performClick()
        assertTrue(audio.player!!.isPlaying)
    }

    @Test fun aBroadcastPlaysInTheBackgroundAndItsMessagePageSwitchesTheStream() {
        val activity = open("105")
        // Opening a broadcast starts the audio service at once, carrying the broadcast URL in the
        // "url" extra.
        val service = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, service.component!!.className)
        assertEquals("https://stream.example/radio/105.mp3", service.getStringExtra("url"))
        // The title changes to the message page's name once the page has loaded, and only then are
        // its header and its stream checked.
        awaitMain { activity.findViewById<TextView>(R.id.title).text.toString() == "人民路口" }
        assertEquals("消息", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://stream.example/road/1.m3u8", activity.findViewById<VideoPlayer>(R.id.video_player).dataSource)
    }
}
