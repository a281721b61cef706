/*
 * Opens the detail screen for circle posts and for reports, plus the circle feed, against a stub
 * server, and checks both the shown views and the server's stored data after follow and like taps.
 * open passes the type and id as intent extras; the tests use type 1 for circle posts and type 2
 * for reports. item reads the stub server's current JSON on every call, so polling it observes a
 * tap's effect on the server itself rather than only on the screen.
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
import com.dalrotia.client.ui.module_interaction.InteractionDynamicDetailsActivity
import com.dalrotia.client.ui.module_interaction.fragment.SocialCircleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InteractionDynamicDetailsActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    private fun open(type: Int, id: Long): InteractionDynamicDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InteractionDynamicDetailsActivity::class.java)
            .putExtra("type", type).putExtra("id", id)
        return Robolectric.buildActivity(InteractionDynamicDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * first throws if no element carries that id, so the list name and key must match the stub
     * data's own field names.
     */
    private fun item(list: String, key: String, id: Long) =
        server.data().getAsJsonArray(list).map { it.asJsonObject }.first { it[key].asLong == id }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Opens circle post 501; the content views are only read once ll_content has children, since
     * they are added after the server replies.
     */
    @Test fun aCirclePostShowsAndFollowsAndLikesThroughTheServer() {
        val activity = open(1, 501)
        val content = activity.findViewById<android.view.ViewGroup>(R.id.ll_content)
        awaitMain { content.childCount > 0 }
        assertEquals("山间小路", content.text(R.id.tv_social_name))
        assertEquals("清晨的湖面起了雾", content.text(R.id.tv_social_title))

        content.findViewById<View>(R.id.tv_social_follow).performClick()
        // The wait is on the server's record, so the following label check also requires the
        // screen to have updated after the reply.
        awaitMain { item("circlePosts", "contentId", 501)["isFollow"].asBoolean }
        assertEquals("已关注", content.text(R.id.tv_social_follow))
        // The follow request is expected to leave a record whose followId is "1-42".
        assertEquals("1-42", server.data().getAsJsonArray("circleFollows")[0].asJsonObject["followId"].asString)

        content.findViewById<View>(R.id.tv_social_like).performClick()
        // The stored likeSum must reach 4, and the button's label must show that same count.
        awaitMain { item("circlePosts", "contentId", 501)["likeSum"].asInt == 4 }
        assertEquals("赞 4", content.text(R.id.tv_social_like))
    }

    @Test fun aReportShowsWithoutShareAndLikesThroughTheServer() {
        val activity = open(2, 601)
        val content = activity.findViewById<android.view.ViewGroup>(R.id.ll_content)
        awaitMain { content.childCount > 0 }
        assertEquals("路灯不亮了", content.text(R.id.tv_social_title))
        // For a report, the ll_more block stays GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_more).visibility)
        content.findViewById<View>(R.id.tv_social_like).performClick()
        // Liking report 601 is expected to set isLike to 1 and bring likeSum to 2 on the server.
        awaitMain { item("reports", "reportId", 601)["isLike"].asInt == 1 }
        assertEquals(2, item("reports", "reportId", 601)["likeSum"].asInt)
    }

    @Test fun aPostThatIsNotThereShowsTheEmptyPage() {
        // No stub record has id 999, so the screen must show the empty view and hide the comment
        // bar.
        val activity = open(1, 999)
        val empty = activity.findViewById<View>(R.id.circle_empty)
        awaitMain { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_comment).visibility)
    }

    @Test fun theCircleFeedListsPostsAndItsRowsFollowTheirAuthors() {
        // host and rows come from the helpers in this package; rows lays the list out until at
        // least two rows exist.
        val list = host(SocialCircleFragment()).requireView().findViewById<RecyclerView>(R.id.rv_list)
        val rows = list.rows(2)
        assertEquals(listOf("山间小路", "美食圈"), rows.map { it.text(R.id.tv_social_name) })
        rows[1].findViewById<View>(R.id.tv_social_follow).performClick()
        awaitMain { item("circlePosts", "contentId", 502)["isFollow"].asBoolean }
        // Following from the second row of the feed is expected to store a followId of "0-8".
        assertEquals("0-8", server.data().getAsJsonArray("circleFollows")[0].asJsonObject["followId"].asString)
    }
}
