/*
 * Covers the account feed fragment and the account's two homepage tabs, each hosted through host
 * against a fresh stub server. In the feed, a follow tap on an unfollowed account is sent straight
 * away, while an unfollow tap first asks for confirmation in a dialog. focused reads back the
 * account ids the server holds as followed. Rows showing the same account change together, and the
 * question is dismissed without sending anything if the screen is rebuilt.
 */
package com.dalrotia.client.live

import android.app.AlertDialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_wy_number.HomePageAFragment
import com.dalrotia.client.ui.module_wy_number.HomePageBFragment
import com.dalrotia.client.ui.module_wy_number.WyNumberFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WyNumberFragmentTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    @Before fun route() = routerForTest()

    /**
     * The account ids the server currently records as followed, in its own order; the stub data
     * starts with [11].
     */
    private fun focused() = server.data().getAsJsonArray("accountFocus").map { it.asJsonObject["accountId"].asLong }

    /**
     * Each of these helpers lays out and takes the first three rows, so the feed must show at
     * least three.
     */
    private fun RecyclerView.focusTexts() = rows(3).map { it.findViewById<TextView>(R.id.focus).text.toString() }

    private fun RecyclerView.tapFocus(position: Int) = rows(3)[position].findViewById<TextView>(R.id.focus).performClick()

    @Test fun theFeedShowsFollowedAccountsAndFollowsAndUnfollowsThroughTheServer() {
        // The feed asks for channel 5 as signed-in user 9001.
        signIn("9001")
        val fragment = host(WyNumberFragment().apply { arguments = Bundle().apply { putString("channelId", "5") } })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Rows 0 and 2 show the same account, which is why both of their buttons change together
        // after the unfollow below.
        assertEquals(listOf("城市发布", "文旅之窗", "城市发布"), list.rows(3).map { it.findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(listOf("已关注", "关注", "已关注"), list.focusTexts())

        // A follow needs no confirmation: after the tap the server holds [11, 12].
        list.tapFocus(1)
        awaitMain { list.focusTexts()[1] == "已关注" }
        assertEquals(listOf(11L, 12L), focused())

        list.tapFocus(0)
        // An unfollow tap only opens the question; the server is still unchanged at [11, 12] while
        // it is open.
        awaitMain { ShadowDialog.getLatestDialog() != null }
        assertEquals(listOf(11L, 12L), focused())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming, both rows of account 11 go back to "关注" and the server keeps only
        // [12].
        awaitMain { list.focusTexts() == listOf("关注", "已关注", "关注") }
        assertEquals(listOf("关注", "已关注", "关注"), list.focusTexts())
        assertEquals(listOf(12L), focused())
    }

    @Test fun anOpenUnfollowQuestionClosesWhenTheScreenIsBuiltAgainAndUnfollowsNothing() {
        signIn("9001")
        // The fragment is added to a bare AppCompatActivity so the whole activity can be recreated
        // with the question open.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WyNumberFragment().apply { arguments = Bundle().apply { putString("channelId", "5") } }).commitNow()
        val fragment = screen.get().supportFragmentManager.fragments.filterIsInstance<WyNumberFragment>().single()
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).tapFocus(0)
        // The question lives in the child fragment manager under the tag "CommonPopUp".
        awaitMain { fragment.childFragmentManager.findFragmentByTag("CommonPopUp") != null }

        // After recreate the rebuilt fragment is looked up again; single() fails if the fragment
        // is missing or duplicated.
        val again = screen.recreate().get().supportFragmentManager.fragments.filterIsInstance<WyNumberFragment>().single()
        awaitMain { again.childFragmentManager.findFragmentByTag("CommonPopUp") == null }
        assertEquals(null, again.childFragmentManager.findFragmentByTag("CommonPopUp"))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // The server still holds only [11], so the question, closed by the rebuild, unfollowed
        // nothing.
        assertEquals(listOf(11L), focused())
    }

    @Test fun withoutSignInAFollowTapSendsNothing() {
        // No signIn and no channel argument, so the follow tap on row 1 must leave the server at
        // [11].
        val fragment = host(WyNumberFragment())
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).rows(3)
        rows[1].findViewById<TextView>(R.id.focus).performClick()
        assertEquals(listOf(11L), focused())
    }

    @Test fun theWorksTabListsTheAccountsContent() {
        // Account 11's works tab lists two entries, both under the account's own name.
        val rows = host(HomePageAFragment.newInstance("11")).requireView().findViewById<RecyclerView>(R.id.rv_list).rows(2)
        assertEquals(listOf("城市发布", "城市发布"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
    }

    @Test fun theActivityTabShowsEachEntryWithItsKindAndTime() {
        val rows = host(HomePageBFragment.newInstance("11")).requireView().findViewById<RecyclerView>(R.id.rv_list).rows(3)
        assertEquals(listOf("发布作品", "点赞", "评论"), rows.map { it.findViewById<TextView>(R.id.type).text.toString() })
        val first = rows[0]
        // The first entry's date is split over three views, day "14", "/12" for the month and the
        // time of day.
        assertEquals(
            listOf("14", "/12", "10:00:00"),
            listOf(R.id.date, R.id.month, R.id.time).map { first.findViewById<TextView>(it).text.toString() }
        )
    }
}
