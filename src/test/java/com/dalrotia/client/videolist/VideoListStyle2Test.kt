/*
 * Checks the style-2 vertical video list opened on video 801. It covers paging to a related video,
 * like, collect, comment and share on that video, and a like that survives reopening the screen.
 * open keeps its ActivityController in a field, destroys any earlier screen first, and returns
 * once three pages are loaded and a player is current. Actions go through the views, and results
 * are checked both on screen and in the stub server's stored lists. The @After destroys the last
 * screen before it stops the server.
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
import com.dalrotia.client.ui.module_video.OneNewsVideoListStyle2Activity
import com.dalrotia.client.ui.popup.share.CommonSharePop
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
class VideoListStyle2Test {
    private val server = startStubServer()
    /**
     * Held so the screen can be destroyed when open runs again and after each test.
     */
    private var controller: ActivityController<OneNewsVideoListStyle2Activity>? = null

    @After fun stop() {
        controller?.destroy()
        stopStubServer(server)
    }

    /**
     * Returns an empty list while the adapter is not yet set, so waits can poll it from the start.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pages(activity: OneNewsVideoListStyle2Activity) =
        (activity.findViewById<RecyclerView>(R.id.rv_shoot_list).adapter as BaseQuickAdapter<BaseWidgetData, *>?)?.data.orEmpty()

    /**
     * Works only for positions that currently have a view holder; for any other position the !!
     * throws.
     */
    private fun page(activity: OneNewsVideoListStyle2Activity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.rv_shoot_list).findViewHolderForAdapterPosition(position)!!.itemView

    /** The style-2 screen opened on video 801, once its pages have loaded and the first plays. */
    private fun open(): OneNewsVideoListStyle2Activity {
        // A second call, as in the reopen test, closes the first screen before it builds a new
        // one.
        controller?.destroy()
        val intent = Intent(RuntimeEnvironment.getApplication(), OneNewsVideoListStyle2Activity::class.java)
            .putExtra("contId", "801").putExtra("dataObjId", "2")
        controller = Robolectric.buildActivity(OneNewsVideoListStyle2Activity::class.java, intent).setup()
        val activity = controller!!.get()
        // Three pages: the opened video followed by its related videos.
        awaitMain { pages(activity).size == 3 }
        // Frames run until a player is current, so tests can read its data source as soon as open
        // returns.
        frames { activity.mCurrentVideoPlayer != null }
        return activity
    }

    /**
     * The style-2 screen, opened on video 801 by a logged-in user, pages to the related video 802;
     * there like, collect and a comment reach the server, and share opens that video's sheet.
     */
    @Test fun pagesToARelatedVideoWhereLikeCollectCommentAndShareWork() {
        login(server)
        val activity = open()
        assertEquals("https://media.client.example/video/801.mp4", activity.mCurrentVideoPlayer!!.dataSource)
        assertEquals("江畔夜景灯光秀", page(activity, 0).findViewById<TextView>(R.id.tv_title).text.toString())

        // The wait is on lastPosition, the screen's own record of the page it shows; after that
        // the player's source is the second video.
        activity.findViewById<RecyclerView>(R.id.rv_shoot_list).smoothScrollToPosition(1)
        frames { activity.lastPosition == 1 }
        assertEquals("https://media.client.example/video/802.mp4", activity.mCurrentVideoPlayer!!.dataSource)
        val second = page(activity, 1)
        // The like count is filled in after the page binds, so the test waits for 5 before it
        // taps.
        awaitMain { second.findViewById<TextView>(R.id.tv_like).text.toString() == "5" }

        second.findViewById<View>(R.id.iv_like).performClick()
        // Waits for both the stored like and the label at 6 (5 plus one), so the assertions below
        // do not race the answer.
        awaitMain { server.stored("likes").any { it["contId"].asString == "802" } && second.findViewById<TextView>(R.id.tv_like).text.toString() == "6" }
        assertEquals("6", second.findViewById<TextView>(R.id.tv_like).text.toString())
        assertEquals("u1001", server.stored("likes").last()["userId"].asString)

        second.findViewById<View>(R.id.iv_collection).performClick()
        awaitMain { server.stored("collections").any { it["contId"].asString == "802" } }
        // The collect icon turns into the selected drawable only after the server has the entry.
        awaitMain { shadowOf(second.findViewById<ImageView>(R.id.iv_collection).drawable).createdFromResId == R.drawable.icon_bottom_store_selected }

        second.findViewById<EditText>(R.id.et_comment).setText("改造后很整洁")
        // Sending from the keyboard does not post at once; it opens an input popup filled with the
        // typed text, which then has to be confirmed.
        second.findViewById<EditText>(R.id.et_comment).onEditorAction(EditorInfo.IME_ACTION_SEND)
        awaitMain { activity.popup() is InputConfirmPopupView }
        assertEquals("改造后很整洁", (activity.popup() as InputConfirmPopupView).editText.text.toString())
        (activity.popup() as InputConfirmPopupView).confirmTextView.performClick()
        // The comment counts as sent once the pending-review toast shows; the stored comment is
        // checked after that.
        awaitMain { toastShown("请耐心等待审核...") }
        assertEquals("802", server.stored("comments").last()["contId"].asString)
        assertEquals("改造后很整洁", server.stored("comments").last()["comCont"].asString)

        // Share follows the current page, so after the scroll the sheet carries video 802's title.
        activity.findViewById<View>(R.id.iv_share).performClick()
        awaitMain { activity.popup() is CommonSharePop }
        assertEquals("老城区改造进展", (activity.popup() as CommonSharePop).shareTitle)
    }

    /**
     * Liking 801 moves its count from 12 to 13; open then destroys this screen and builds a new
     * one, which must still show the liked icon and 13.
     */
    @Test fun aLikedVideoReopensLikedWithTheCountTheLikeMade() {
        login(server)
        val first = page(open(), 0)
        awaitMain { first.findViewById<TextView>(R.id.tv_like).text.toString() == "12" }
        first.findViewById<View>(R.id.iv_like).performClick()
        awaitMain { server.stored("likes").any { it["contId"].asString == "801" } }

        val again = page(open(), 0)
        // A lambda, so each poll reads the drawable again.
        val liked = { shadowOf(again.findViewById<ImageView>(R.id.iv_like).drawable).createdFromResId == R.drawable.ic_like_input_white }
        awaitMain { liked() && again.findViewById<TextView>(R.id.tv_like).text.toString() == "13" }
        assertEquals("13", again.findViewById<TextView>(R.id.tv_like).text.toString())
        assertTrue(liked())
    }
}
