/*
 * Runs the video and audio review screens against the stub backend with the same steps as the
 * common review test: tap approve or reject, type an opinion, confirm, then read proInsDecisions
 * from the stub. launch is generic over the activity class, so both screens share it. Besides the
 * stored decision, the tests check the player's data source and playing state, the audio
 * background colour, the server's refusal message in a popup, and the hidden buttons when
 * statusFlag is "1".
 */
package com.dalrotia.client.video

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_audio.OneNewsAudioReviewActivity
import com.dalrotia.client.ui.module_video.OneNewsVideoReviewActivity
import com.lxj.xpopup.core.BasePopupView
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

@RunWith(RobolectricTestRunner::class)
class ReviewScreensTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /**
     * Generic so that one helper builds either review activity with String extras and returns it
     * typed.
     */
    private fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Approve or reject first, then the opinion, then confirm; the typed text becomes the stored
     * decision's content.
     */
    private fun decide(activity: Activity, button: Int, opinion: String) {
        activity.findViewById<TextView>(button).performClick()
        activity.findViewById<EditText>(R.id.et_content).setText(opinion)
        activity.findViewById<TextView>(R.id.tv_confirm).performClick()
    }

    /** The text of the popup shown last (a ToastPop). */
    private fun popupText(activity: Activity): String? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val popup = content.getChildAt(content.childCount - 1) as? BasePopupView
        return popup?.findViewById<TextView>(R.id.tv_content)?.text?.toString()
    }

    private fun decisions() = server.data().getAsJsonArray("proInsDecisions")

    /**
     * contId 501 with dataObjId 2 is a video item. The player must be given its URL and be playing
     * once the title is shown. Approving must store isApprove "true" for PI-501 with the opinion.
     */
    @Test fun videoReviewShowsTheItemAndAnApprovalIsStoredWithItsOpinionAndResult4098() {
        val activity = launch(OneNewsVideoReviewActivity::class.java, "contId" to "501", "dataObjId" to "2")
        awaitMain { activity.binding.tvTitle.text.isNotEmpty() }
        assertEquals("新区防汛演练现场", activity.binding.tvTitle.text.toString())
        assertEquals("https://media.client.example/video/501.mp4", activity.binding.videoPlayer.dataSource)
        assertTrue(activity.binding.videoPlayer.isPlaying)

        decide(activity, R.id.top_custom_button_1, "同意发布")
        awaitMain { activity.isFinishing }
        assertEquals(4098, shadowOf(activity).resultCode)
        val decision = decisions()[0].asJsonObject
        assertEquals("true", decision["isApprove"].asString)
        assertEquals("PI-501", decision["proInsId"].asString)
        assertEquals("同意发布", decision["content"].asString)
    }

    /**
     * The background is read as a ColorDrawable, so the screen must set a plain colour; for item
     * 502 the test expects 0xFF4A6FA5.
     */
    @Test fun audioReviewTakesItsBackgroundFromTheItemAndARejectionIsStoredWithItsOpinion() {
        val activity = launch(OneNewsAudioReviewActivity::class.java, "contId" to "502", "dataObjId" to "4")
        awaitMain { activity.binding.tvTitle.text.isNotEmpty() }
        assertEquals("晨间新闻播报", activity.binding.tvTitle.text.toString())
        assertEquals(0xFF4A6FA5.toInt(), (activity.binding.root.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals("https://media.client.example/audio/502.mp3", activity.binding.videoPlayer.dataSource)

        decide(activity, R.id.top_custom_button_2, "内容需修改")
        awaitMain { activity.isFinishing }
        assertEquals(4098, shadowOf(activity).resultCode)
        assertEquals("false", decisions()[0].asJsonObject["isApprove"].asString)
        assertEquals("内容需修改", decisions()[0].asJsonObject["content"].asString)
    }

    /**
     * For item 505 the screen must leave its default background, which the test expects to be
     * 0xFFE8A15C.
     */
    @Test fun anAudioItemWhoseBackgroundIsNoColourKeepsTheDefaultBackground() {
        val activity = launch(OneNewsAudioReviewActivity::class.java, "contId" to "505", "dataObjId" to "4")
        awaitMain { activity.binding.tvTitle.text.isNotEmpty() }
        assertEquals("午间新闻播报", activity.binding.tvTitle.text.toString())
        assertEquals(0xFFE8A15C.toInt(), (activity.binding.root.background as android.graphics.drawable.ColorDrawable).color)
    }

    /**
     * The item is removed from auditContents after it has loaded, so the decision request, sent
     * with an empty opinion, is refused by the stub. Its message must show in a popup, nothing may
     * be stored, and the screen must stay open.
     */
    @Test fun aDecisionTheServerRefusesShowsItsMessageAndStays() {
        val activity = launch(OneNewsVideoReviewActivity::class.java, "contId" to "501", "dataObjId" to "2")
        awaitMain { activity.binding.tvTitle.text.isNotEmpty() }
        server.data().getAsJsonArray("auditContents").remove(0) // withdrawn while on screen

        decide(activity, R.id.top_custom_button_2, "")
        awaitMain { popupText(activity) != null }
        assertEquals("稿件不存在或已撤回", popupText(activity))
        assertFalse(activity.isFinishing)
        assertEquals(0, decisions().size())
    }

    /**
     * Waits one second through awaitMain so the failed load of contId 999 is over. It then decides
     * without waiting, so the popup must already be showing when decide returns.
     */
    @Test fun aDecisionBeforeTheItemLoadedIsNotSent() {
        val activity = launch(OneNewsAudioReviewActivity::class.java, "contId" to "999", "dataObjId" to "4")
        val end = System.currentTimeMillis() + 1000
        awaitMain { System.currentTimeMillis() > end }
        decide(activity, R.id.top_custom_button_1, "")
        assertEquals("获取数据异常", popupText(activity))
        assertEquals(0, decisions().size())
    }

    /**
     * isShown is false when the button or any parent is not visible, so either way of hiding
     * passes.
     */
    @Test fun aDecidedItemShowsNoDecisionButtons() {
        val activity = launch(OneNewsVideoReviewActivity::class.java, "contId" to "501", "dataObjId" to "2", "statusFlag" to "1")
        assertFalse(activity.binding.titleBar.topCustomButton1.isShown)
        assertFalse(activity.binding.titleBar.topCustomButton2.isShown)
    }
}
