/*
 * Exercises the comment list widget CommonCommentLayout and the ViewCommentsDetailPopup against a
 * stub server seeded with two comments on item 3001, inside a bare AppCompatActivity. Each test
 * builds the layout with layout(), which attaches it and waits for the first rows, then clicks
 * buttons in a row, fills the input popup through answer() and checks both what the server stored
 * and how the list reloads. Rows are read by forcing a measure and layout pass on the
 * RecyclerView, so its adapter binds child views the test can search. AppInfoUtils.appPageSize is
 * static state shared across tests: the paging test lowers it and stop() sets it back.
 */
package com.dalrotia.client.web

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.SendCommentEvent
import com.dalrotia.client.R
import com.dalrotia.client.account.toastShown
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.CommonCommentLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /**
     * Started as a field initializer, so each test instance gets its own server, which stop()
     * shuts down.
     */
    private val server = startStubServer()
    /**
     * A bare host activity; layout() puts the comment layout into it, and popups opened from rows
     * attach to it, which is where popup() looks.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun stop() {
        // The paging test sets this static to 1, so it is put back to 10 here to keep that value
        // from leaking into later tests in the same process.
        AppInfoUtils.appPageSize = 10
        stopStubServer(server)
    }

    /** The comment layout as a host screen has it, attached, showing item 3001's comments. */
    private fun layout(): CommonCommentLayout {
        // buildAttributeSet().build() gives an empty attribute set, so the layout is constructed
        // as if inflated without any XML attributes.
        val layout = CommonCommentLayout(screen, Robolectric.buildAttributeSet().build())
        screen.setContentView(FrameLayout(screen).apply { addView(layout, FrameLayout.LayoutParams(-1, -1)) })
        layout.setTitleAndDataObj("城市书房开放夜读", 1)
        layout.loadComments("3001", "1")
        // loadComments only starts the request, so this polls until rows bind, and layout()
        // returns only after the first page has arrived.
        awaitMain { rows(layout).isNotEmpty() }
        return layout
    }

    private fun list(root: View) = root.findViewById<RecyclerView>(R.id.rv_comments)

    private fun rows(root: View): List<View> {
        val list = list(root)
        // A fixed 4000px height gives the list room to bind every row these tests seed at once,
        // not only the rows a real screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Only children that contain a tv_content view count as comment rows.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_content) != null }
    }

    private fun View.content() = findViewById<TextView>(R.id.tv_content).text.toString()

    /**
     * first() throws when no row has that text, which fails the test at the lookup rather than at
     * a later assertion.
     */
    private fun row(root: View, content: String) = rows(root).first { it.content() == content }

    /** Types into the input popup shown last and confirms it. */
    private fun answer(text: String) {
        // The cast fails the test with a ClassCastException when the click opened some other kind
        // of popup.
        val input = screen.popup() as InputConfirmPopupView
        input.editText.setText(text)
        input.confirmTextView.performClick()
    }

    @Test fun theLayoutListsAnItemsShownCommentsNewestFirst() {
        val layout = layout()
        // In the seeded data, c2 ("希望多开几家") is listed before c1 ("周末带孩子去看看") and has two replies,
        // which its expand label counts.
        assertEquals(listOf("希望多开几家", "周末带孩子去看看"), rows(layout).map { it.content() })
        assertEquals("展开2条回复", row(layout, "希望多开几家").findViewById<TextView>(R.id.tv_expand_reply).text.toString())
    }

    @Test fun aNewCommentIsPostedForReview() {
        login(server)
        val layout = layout()
        // The layout reacts to SendCommentEvent on the default bus, so posting one is what makes
        // it send the text for item 3001.
        EventBus.getDefault().post(SendCommentEvent("讲座几点开始？", "3001", "1", "城市书房开放夜读", null))
        awaitMain { toastShown("请耐心等待审核...") }
        val posted = server.stored("comments").last()
        assertEquals("讲座几点开始？", posted["comCont"].asString)
        assertEquals("1", posted["type"].asString)
        assertEquals("u1001", posted["createId"].asString)
        // A new comment waits for review, so the list still holds only the two seeded rows.
        assertEquals(2, rows(layout).size)
    }

    @Test fun aReplyToACommentIsStoredUnderItAndTheListReloads() {
        login(server)
        val layout = layout()
        row(layout, "周末带孩子去看看").findViewById<View>(R.id.tv_reply).performClick()
        answer("一起去")
        awaitMain { toastShown("回复成功") }
        val reply = server.stored("comments").last()
        // Type "2" marks a reply to a top-level comment, and pid names that comment, here c1.
        assertEquals("2", reply["type"].asString)
        assertEquals("c1", reply["pid"].asString)
        // The list reloads after a reply, and c1's expand label then counts the one new reply;
        // awaitMain waits out that reload.
        awaitMain { row(layout, "周末带孩子去看看").findViewById<TextView>(R.id.tv_expand_reply).text.toString() == "展开1条回复" }
    }

    @Test fun expandingShowsTheRepliesAndAReplyToAReplyGoesUnderTheSameComment() {
        login(server)
        val layout = layout()
        val row = row(layout, "希望多开几家")
        row.findViewById<View>(R.id.tv_expand_reply).performClick()
        val replies = row.findViewById<RecyclerView>(R.id.rv_has_reply)
        // Replies are fetched asynchronously after the expand click, so the test waits for both of
        // c2's replies before touching the nested list.
        awaitMain { (replies.adapter?.itemCount ?: 0) == 2 }
        assertTrue(replies.isShown)
        // The nested list also needs its own measure and layout pass before getChildAt returns
        // bound reply rows.
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        replies.layout(0, 0, 1000, 1000)
        // Child 1 is the second reply; answering it must store a type "3" entry whose repComId is
        // that reply (c4) while pid stays the top-level comment c2.
        replies.getChildAt(1).findViewById<View>(R.id.tv_reply).performClick()
        answer("谢谢告知")
        awaitMain { toastShown("回复成功") }
        val reply = server.stored("comments").last()
        assertEquals("3", reply["type"].asString)
        assertEquals("c4", reply["repComId"].asString)
        assertEquals("c2", reply["pid"].asString)
    }

    @Test fun theUserDeletesOnlyTheirOwnComment() {
        login(server)
        val layout = layout()
        // c2 belongs to u1002, the author named in the report test, so its delete button is hidden
        // for the signed-in user.
        assertFalse(row(layout, "希望多开几家").findViewById<View>(R.id.tv_delete).isShown)
        row(layout, "周末带孩子去看看").findViewById<View>(R.id.tv_delete).performClick()
        // Deleting asks for confirmation first; only "确定" in that popup sends the deletion.
        screen.popup()!!.text("确定")!!.performClick()
        awaitMain { rows(layout).size == 1 }
        assertEquals(listOf("希望多开几家"), rows(layout).map { it.content() })
        // Checks that the server copy of c1 is gone as well, not only its row.
        assertTrue(server.stored("comments").none { it["id"].asString == "c1" })
    }

    @Test fun reportingSendsTheCommentWithTheReason() {
        login(server)
        val layout = layout()
        row(layout, "希望多开几家").findViewById<View>(R.id.tv_jubao).performClick()
        answer("广告")
        awaitMain { toastShown("举报成功") }
        // single() also fails if more than one report was stored.
        val report = server.stored("commentReports").single()
        assertEquals("c2", report["commentId"].asString)
        assertEquals("广告", report["reason"].asString)
        // reportedUserId is the comment's author, taken from the row, not the user who reports it.
        assertEquals("u1002", report["reportedUserId"].asString)
    }

    @Test fun aLoggedOutUserIsSentToLoginInsteadOfReplying() {
        val layout = layout()
        row(layout, "希望多开几家").findViewById<View>(R.id.tv_reply).performClick()
        // Without login(server) there is no session, so the reply click must not open an input
        // popup.
        assertFalse(screen.popup() is InputConfirmPopupView)
    }

    @Test fun theNextPageIsAddedAndAShortPageEndsTheList() {
        // With a page size of 1 the first request returns only the newest comment.
        AppInfoUtils.appPageSize = 1
        val layout = layout()
        assertEquals(1, rows(layout).size)
        // Calling onLoadMore directly runs what a pull-up on the refresh layout would, and the
        // second page is appended below the first row.
        layout.onLoadMore(layout.findViewById<SmartRefreshLayout>(R.id.srl))
        awaitMain { rows(layout).size == 2 }
        assertEquals(listOf("希望多开几家", "周末带孩子去看看"), rows(layout).map { it.content() })
    }

    @Test fun thePopupListsTheCommentsAndPostsANewOne() {
        login(server)
        // The fifth and sixth values are the same "3001" and "1" that layout() loads, so the popup
        // lists the same two seeded comments.
        val params = ArticleCommentParams("1", "", "365", "", "3001", "1", "城市书房开放夜读", "", "")
        // rows() works on the popup as well, since it finds rv_comments anywhere inside the given
        // view.
        val popup = XPopup.Builder(screen).asCustom(ViewCommentsDetailPopup(screen, "全部评论", params)).show()
        awaitMain { rows(popup).size == 2 }
        assertEquals("全部评论", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        // tv_write opens the same input popup that answer() fills, and the new comment also waits
        // for review.
        popup.findViewById<View>(R.id.tv_write).performClick()
        answer("我也想去")
        awaitMain { toastShown("请耐心等待审核...") }
        assertEquals("我也想去", server.stored("comments").last()["comCont"].asString)
    }

    @Test fun inThePopupRepliesToACommentAndToAReplyAreStored() {
        login(server)
        val params = ArticleCommentParams("1", "", "365", "", "3001", "1", "城市书房开放夜读", "", "")
        val popup = XPopup.Builder(screen).asCustom(ViewCommentsDetailPopup(screen, "全部评论", params)).show()
        awaitMain { rows(popup).size == 2 }
        row(popup, "周末带孩子去看看").findViewById<View>(R.id.tv_reply).performClick()
        answer("同去")
        // Each step waits for its own stored text, so the second reply cannot be mistaken for the
        // first.
        awaitMain { server.stored("comments").last()["comCont"].asString == "同去" }
        assertEquals("c1", server.stored("comments").last()["pid"].asString)

        // Rows are looked up afresh on each poll instead of reusing a row view fetched before the
        // reload.
        awaitMain { rows(popup).first { it.content() == "周末带孩子去看看" }.findViewById<TextView>(R.id.tv_expand_reply).text.toString() == "展开1条回复" }
        val row = row(popup, "希望多开几家")
        row.findViewById<View>(R.id.tv_expand_reply).performClick()
        val replies = row.findViewById<RecyclerView>(R.id.rv_has_reply)
        awaitMain { (replies.adapter?.itemCount ?: 0) == 2 }
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        replies.layout(0, 0, 1000, 1000)
        // Child 0 is c2's first reply; answering it stores a type "3" entry filed under c2.
        replies.getChildAt(0).findViewById<View>(R.id.tv_reply).performClick()
        answer("好的")
        awaitMain { server.stored("comments").last()["comCont"].asString == "好的" }
        val reply = server.stored("comments").last()
        assertEquals("3", reply["type"].asString)
        assertEquals("c2", reply["pid"].asString)
    }
}
