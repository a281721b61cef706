/*
 * Opens the circle user page for user 42 against a stub server and taps follow twice, checking the
 * button label and the server's stored page after each tap. The stored record starts unfollowed
 * with 10 fans; one tap follows and raises fansNum to 11, and the second tap undoes both. The
 * server also logs each request's action, expected in tap order as 1 and then 2.
 */
package com.dalrotia.client.live

import android.content.Intent
import android.widget.TextView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_interaction.OneNewsInteractionCircleUserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OneNewsInteractionCircleUserActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /**
     * Reads the stored page afresh on each call, so every assertion sees the server's state after
     * the latest tap.
     */
    private fun page() = server.data().getAsJsonArray("userHomePages")[0].asJsonObject

    @Test fun showsTheUsersPageAndFollowsAndUnfollowsThroughTheServer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OneNewsInteractionCircleUserActivity::class.java)
            .putExtra("userId", "42")
        val activity = Robolectric.buildActivity(OneNewsInteractionCircleUserActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_name)
        val follow = activity.findViewById<TextView>(R.id.tv_follow)
        awaitMain { name.text.isNotEmpty() }
        assertEquals("山间小路", name.text.toString())
        assertEquals("粉丝 10", activity.findViewById<TextView>(R.id.tv_fans_num).text.toString())
        assertEquals("关注", follow.text.toString())

        follow.performClick()
        // The wait is on the label, which changes only once the server has replied.
        awaitMain { follow.text.toString() == "已关注" }
        assertEquals("已关注", follow.text.toString())
        assertEquals(1 to 11, page()["isFollow"].asInt to page()["fansNum"].asInt)

        follow.performClick()
        awaitMain { follow.text.toString() == "关注" }
        assertEquals(0 to 10, page()["isFollow"].asInt to page()["fansNum"].asInt)
        // userFollows keeps one record per request in order, so the follow action 1 comes before
        // the unfollow action 2.
        assertEquals(listOf(1, 2), server.data().getAsJsonArray("userFollows").map { it.asJsonObject["action"].asInt })
    }
}
