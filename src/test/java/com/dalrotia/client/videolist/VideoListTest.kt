/*
 * Covers the standard video list screen opened on an article video. It checks that the first page
 * plays, paging to related videos with the visit recorded, posting a comment, and like and collect
 * state. It also checks that the summary can still expand after a rebind, and share. Tests seed
 * the stub server's JSON lists (collections, likes, videoArticles) before calling open, because
 * the screen reads them as it loads. open keeps the ActivityController so the @After can destroy
 * the screen, and it returns only once a page is playing.
 */
package com.dalrotia.client.videolist

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.account.toastShown
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_video.ArticleLikeManager
import com.dalrotia.client.ui.module_video.OneNewsVideoListActivity
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.google.gson.JsonObject
import com.lxj.xpopup.impl.InputConfirmPopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    private val server = startStubServer()
    private var controller: ActivityController<OneNewsVideoListActivity>? = null

    @After fun stop() {
        controller?.destroy()
        stopStubServer(server)
    }

    /** Opens the list on article video contId and waits until its first page plays. */
    private fun open(contId: String): OneNewsVideoListActivity {
        // contId and dataObjId are carried back on the posted comment, as the comment test checks
        // for 801 and 2.
        val intent = Intent(RuntimeEnvironment.getApplication(), OneNewsVideoListActivity::class.java)
            .putExtra("contId", contId).putExtra("dataObjId", "2")
        controller = Robolectric.buildActivity(OneNewsVideoListActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // Only non-empty data is awaited here; the first test then waits for all three pages
        // itself.
        awaitMain { pages(activity).isNotEmpty() }
        frames { activity.mCurrentVideoPlayer != null }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun pages(activity: OneNewsVideoListActivity) =
        (activity.findViewById<RecyclerView>(R.id.rv_shoot_list).adapter as BaseQuickAdapter<BaseWidgetData, *>?)?.data.orEmpty()

    private fun page(activity: OneNewsVideoListActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.rv_shoot_list).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * createdFromResId gives the drawable resource an ImageView shows, which tells liked or
     * selected icons apart from plain ones.
     */
    private fun image(view: View, id: Int) = shadowOf((view.findViewById<ImageView>(id)).drawable).createdFromResId

    @Test fun opensOnTheArticleVideoAndPagesToItsRelatedVideos() {
        val activity = open("801")
        awaitMain { pages(activity).size == 3 }
        assertEquals("https://media.client.example/video/801.mp4", activity.mCurrentVideoPlayer!!.dataSource)
        assertTrue(activity.mCurrentVideoPlayer!!.isPlaying)
        assertEquals("江畔夜景灯光秀", page(activity, 0).findViewById<TextView>(R.id.tv_title).text.toString())
        // drop(1) skips the opened video, so only its related videos are compared.
        assertEquals(listOf("老城区改造进展", "冬季长跑比赛"), pages(activity).drop(1).map { it.title })

        activity.findViewById<RecyclerView>(R.id.rv_shoot_list).smoothScrollToPosition(1)
        frames { activity.lastPosition == 1 }
        assertEquals("https://media.client.example/video/802.mp4", activity.mCurrentVideoPlayer!!.dataSource)
        // The new page's title is bound after the scroll, so the test waits for it before reading.
        awaitMain { page(activity, 1).findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertEquals("老城区改造进展", page(activity, 1).findViewById<TextView>(R.id.tv_title).text.toString())
        // The visit of the page left is recorded on the server.
        awaitMain { server.stored("interviewRecords").isNotEmpty() }
        assertEquals("801", server.stored("interviewRecords")[0]["contId"].asString)
    }

    @Test fun aCommentSentFromTheCommentBoxIsPostedOnTheVideo() {
        login(server)
        val activity = open("801")
        val box = page(activity, 0).findViewById<EditText>(R.id.et_comment)
        // The box is still empty; the popup is expected anyway, and the text goes into it through
        // answer.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND)
        awaitMain { activity.popup() is InputConfirmPopupView }
        activity.answer("灯光很美")
        awaitMain { toastShown("请耐心等待审核...") }
        val posted = server.stored("comments").last()
        assertEquals("灯光很美", posted["comCont"].asString)
        assertEquals("801", posted["contId"].asString)
        // 2 is the dataObjId extra that open puts on the intent.
        assertEquals("2", posted["dataObjId"].asString)
    }

    @Test fun likeAndCollectStateComeFromTheServerAndALikeTapCountsOnThePage() {
        login(server)
        // A stored collection for this user and video makes the page open with the selected
        // collect icon.
        server.data().getAsJsonArray("collections").add(JsonObject().apply {
            addProperty("contId", "801"); addProperty("dataObjId", "2"); addProperty("userId", "u1001")
        })
        val activity = open("801")
        val first = page(activity, 0)
        awaitMain { image(first, R.id.iv_collection) == R.drawable.icon_bottom_store_selected }
        assertEquals("12", first.findViewById<TextView>(R.id.tv_like).text.toString())

        first.findViewById<View>(R.id.iv_like).performClick()
        // Checked right after the click, with no wait, because the count changes on the device.
        assertEquals("13", first.findViewById<TextView>(R.id.tv_like).text.toString())
        assertEquals(R.drawable.ic_like_input_white, image(first, R.id.iv_like))
        // The screen keeps the like on the device, by page: no request is made.
        assertEquals("江畔夜景灯光秀", ArticleLikeManager.instance.likes[0])
        // The ?. skips stored likes that have no contId.
        assertTrue(server.stored("likes").none { it["contId"]?.asString == "801" })
    }

    @Test fun inSelfLikeModeATapOnALikedVideoTakesOneLikeAwayAndTheNextGivesItBack() {
        login(server)
        // contentAttr holds a JSON string; likesApproveSwitch 2 turns on the self-like mode named
        // by the test.
        server.data().getAsJsonArray("videoArticles")[0].asJsonObject.addProperty("contentAttr", "{\"likesApproveSwitch\":2}")
        // With a like already stored, the page opens liked at 12; the first tap takes the count to
        // 11 and the second brings it back to 12.
        server.data().getAsJsonArray("likes").add(JsonObject().apply {
            addProperty("contId", "801"); addProperty("dataObjId", "2"); addProperty("userId", "u1001")
        })
        val first = page(open("801"), 0)
        awaitMain { image(first, R.id.iv_like) == R.drawable.ic_like_input_white }

        first.findViewById<View>(R.id.iv_like).performClick()
        assertEquals("11", first.findViewById<TextView>(R.id.tv_like).text.toString())
        first.findViewById<View>(R.id.iv_like).performClick()
        assertEquals("12", first.findViewById<TextView>(R.id.tv_like).text.toString())
    }

    @Test fun aLongSummaryKeepsItsExpandControlWhenThePageIsBoundAgain() {
        // Six paragraphs joined by newlines make the summary long enough to need the expand
        // control.
        server.data().getAsJsonArray("videoArticles")[0].asJsonObject.addProperty("videoSummary", (1..6).joinToString("\n") { "第${it}段。" })
        val activity = open("801")
        val list = activity.findViewById<RecyclerView>(R.id.rv_shoot_list)
        frames { page(activity, 0).findViewById<View>(R.id.ll_expand).isShown }
        assertTrue(page(activity, 0).findViewById<View>(R.id.ll_expand).isShown)

        // With no item animator, notifyItemChanged rebinds the row in place instead of running a
        // change animation with a second holder, so page(activity, 0) reads the rebound row.
        list.itemAnimator = null
        list.adapter!!.notifyItemChanged(0)
        // A condition that is never met runs all 200 frames, giving the rebind and layout time to
        // settle.
        frames { false }
        assertTrue(page(activity, 0).findViewById<View>(R.id.ll_expand).isShown)
    }

    @Test fun shareOpensTheShareSheetOfTheCurrentVideo() {
        val activity = open("801")
        activity.findViewById<View>(R.id.iv_share).performClick()
        awaitMain { activity.popup() is CommonSharePop }
        // With no scroll, the current video is still 801, so the sheet carries its title.
        assertEquals("江畔夜景灯光秀", (activity.popup() as CommonSharePop).shareTitle)
    }
}
