/*
 * Opens the common news review screen for stub items chosen by contId and dataObjId, checks what
 * it shows, and checks the decision it sends. A decision is a tap on approve or reject, an opinion
 * typed into et_content, and a tap on tv_confirm. The stub records each decision in
 * proInsDecisions, which the tests read back. A stored decision finishes the screen with result
 * code 4098; a failed load instead keeps the screen open and shows a popup.
 */
package com.dalrotia.client.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.modules_news.CommonNewsReviewActivity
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
class CommonNewsReviewTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /**
     * Every extra is put as a String, so ids such as contId reach the screen as text.
     */
    private fun launch(vararg extras: Pair<String, String>): CommonNewsReviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonNewsReviewActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(CommonNewsReviewActivity::class.java, intent).setup().get()
    }

    /**
     * The order matters: the button picks approve or reject, the opinion is then typed, and
     * confirm sends it.
     */
    private fun decide(activity: Activity, button: Int, opinion: String) {
        activity.findViewById<TextView>(button).performClick()
        activity.findViewById<EditText>(R.id.et_content).setText(opinion)
        activity.findViewById<TextView>(R.id.tv_confirm).performClick()
    }

    /**
     * Takes the content view's last child as the newest popup; null when that child is not a
     * BasePopupView or has no tv_content.
     */
    private fun popupText(activity: Activity): String? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val popup = content.getChildAt(content.childCount - 1) as? BasePopupView
        return popup?.findViewById<TextView>(R.id.tv_content)?.text?.toString()
    }

    private fun decisions() = server.data().getAsJsonArray("proInsDecisions")

    /**
     * contId 503 with dataObjId 3 is a picture set. The picture layout shows, its pager holds two
     * pictures, and the counter reads "1 / 2" once the count text and the total text are joined.
     * Approving must store isApprove "true" for PI-503 with the typed opinion.
     */
    @Test fun pictureSetReviewShowsThePicturesAndAnApprovalIsStoredWithResult4098() {
        val activity = launch("contId" to "503", "dataObjId" to "3")
        val pic = activity.binding.layoutNewsPic
        awaitMain { activity.binding.layoutNewsTitle.tvNewsTitle.text.isNotEmpty() }
        assertEquals("湿地公园冬景", activity.binding.layoutNewsTitle.tvNewsTitle.text.toString())
        assertEquals("来源：摄影部", activity.binding.layoutNewsTitle.tvNewsSource.text.toString())
        assertEquals("87次阅读", activity.binding.layoutNewsTitle.tvPlaysCount.text.toString())
        assertEquals("编辑|赵敏\n摄影|孙涛\n", activity.binding.layoutName.text.toString())
        assertEquals("推送栏目：图说城市", activity.binding.reviewText.text.toString())
        assertEquals(View.VISIBLE, pic.root.visibility)
        assertEquals(2, pic.viewPager.adapter!!.count)
        assertEquals("1 / 2", pic.count.text.toString() + pic.tvImageCount.text)
        assertEquals("湖面初冰", pic.tvNewsContent.text.toString())

        decide(activity, R.id.top_custom_button_1, "同意发布")
        awaitMain { activity.isFinishing }
        assertEquals(4098, shadowOf(activity).resultCode)
        val decision = decisions()[0].asJsonObject
        assertEquals("true", decision["isApprove"].asString)
        assertEquals("PI-503", decision["proInsId"].asString)
        assertEquals("同意发布", decision["content"].asString)
    }

    /**
     * dataObjId 1 is an article. Its body goes into wvContent through loadDataWithBaseURL, so the
     * shadow's last loaded data is searched for one sentence of it, and reviewText is hidden.
     * Rejecting stores isApprove "false".
     */
    @Test fun articleReviewRendersTheBodyAndARejectionIsStored() {
        val activity = launch("contId" to "504", "dataObjId" to "1")
        awaitMain { activity.binding.layoutNewsTitle.tvNewsTitle.text.isNotEmpty() }
        assertEquals(View.VISIBLE, activity.binding.wvContent.visibility)
        assertEquals(View.GONE, activity.binding.reviewText.visibility)
        val loaded = shadowOf(activity.binding.wvContent).lastLoadDataWithBaseURL
        assertTrue(loaded.data.contains("今年将改造老旧小区三十个。"))

        decide(activity, R.id.top_custom_button_2, "数据需核实")
        awaitMain { activity.isFinishing }
        assertEquals(4098, shadowOf(activity).resultCode)
        assertEquals("false", decisions()[0].asJsonObject["isApprove"].asString)
    }

    /**
     * contId 999 has no stub item, so the load fails. Confirming then shows 获取数据异常, sends no
     * decision and leaves the screen open.
     */
    @Test fun anItemThatFailedToLoadCannotBeDecided() {
        val activity = launch("contId" to "999", "dataObjId" to "1")
        // The loading popup closes when the load has failed.
        awaitMain { !activity.asLoading.isShow }
        decide(activity, R.id.top_custom_button_1, "同意")
        awaitMain { popupText(activity) != null }
        assertEquals("获取数据异常", popupText(activity))
        assertFalse(activity.isFinishing)
        assertEquals(0, decisions().size())
    }

    /**
     * Checked straight after setup with no wait, so statusFlag "1" alone must hide both buttons
     * before any answer arrives.
     */
    @Test fun aFinishedReviewHidesTheDecisionButtons() {
        val activity = launch("contId" to "503", "dataObjId" to "3", "statusFlag" to "1")
        assertEquals(View.GONE, activity.binding.titleBar.topCustomButton1.visibility)
        assertEquals(View.GONE, activity.binding.titleBar.topCustomButton2.visibility)
    }
}
