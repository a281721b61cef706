/*
 * Tests the fly-card screen against the stub server. They cover how a plate feature opens it, a
 * thumbs-up both stored and refused, the comments popup, and a channel with no cards. open builds
 * the screen for a channel id. The tests then wait for mFlyCardItem to be set, because the card
 * arrives asynchronously. login writes a session to the server and the same token into the "user"
 * preferences, so the app's requests are accepted as that user. likes reads back what the server
 * stored.
 */
package com.dalrotia.client.flycard

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import com.dalrotia.client.R
import com.dalrotia.client.account.toastShown
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.ui.module_main.fly_card.FlyCardActivity
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlyCardActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /**
     * Builds the screen directly, with the channel id as its only extra.
     */
    private fun open(channelId: String): FlyCardActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FlyCardActivity::class.java).putExtra("channelId", channelId)
        return Robolectric.buildActivity(FlyCardActivity::class.java, intent).setup().get()
    }

    private fun FlyCardActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Logs user u1001 in: a session on the stub server and its token in the app's preferences. */
    private fun login() {
        // This server-side session is matched by token, so it must equal the token written to the
        // preferences below.
        server.data().getAsJsonArray("appSessions").add(JsonObject().apply {
            addProperty("token", "tk-fly")
            addProperty("userId", "u1001")
        })
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
            .putString("token", "tk-fly").putString("userId", "u1001").commit()
    }

    private fun likes() = server.data().getAsJsonArray("likes").map { it.asJsonObject }

    @Test fun aFlyCardFeatureOpensTheScreenOnItsChannelsFirstCard() {
        // A feature with url type U1, type C24 and featuresInUrl 201 starts FlyCardActivity. The
        // test rebuilds the screen from that exact intent, so it opens channel 201.
        PlateFeaturesItem(featuresUrlType = "U1", featuresType = "C24", featuresInUrl = "201").jump1(RuntimeEnvironment.getApplication())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FlyCardActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(FlyCardActivity::class.java, next).setup().get()
        // The card's texts are read only after its first card has loaded.
        awaitMain { screen.mFlyCardItem != null }
        assertEquals("冬季供暖热线开通", screen.text(R.id.tv_title))
        assertEquals("评论 1", screen.text(R.id.tv_comment))
        assertEquals("点赞 12", screen.text(R.id.tv_thumbs_up))
    }

    @Test fun aShopOrAppFeatureWithoutUsableSettingsOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        // U14 with no componentAttr and U20 with "shop 12" both start nothing, so the application
        // shadow has no started activity afterwards.
        PlateFeaturesItem(featuresUrlType = "U14", componentAttr = null).jump1(app)
        PlateFeaturesItem(featuresUrlType = "U20", componentAttr = "shop 12").jump1(app)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test fun aThumbsUpIsStoredForTheUserAndTheCardShowsItLiked() {
        login()
        val screen = open("201")
        awaitMain { screen.mFlyCardItem != null }
        screen.findViewById<TextView>(R.id.tv_thumbs_up).performClick()
        // A liked tap raises the count by one and switches the label's prefix, so 点赞 12 becomes 已赞
        // 13. The view also becomes selected.
        awaitMain { screen.text(R.id.tv_thumbs_up) == "已赞 13" }
        val like = likes().single()
        // The like is stored against the card's contId 5101 and the logged-in user.
        assertEquals("5101", like["contId"].asString)
        assertEquals("1", like["dataObjId"].asString)
        assertEquals("u1001", like["userId"].asString)
        assertTrue(screen.findViewById<TextView>(R.id.tv_thumbs_up).isSelected)
        // Opened again, the card comes liked from the server.
        val again = open("201")
        awaitMain { again.mFlyCardItem != null }
        assertEquals("已赞 13", again.text(R.id.tv_thumbs_up))
    }

    @Test fun aLoggedOutThumbsUpIsRefusedAndTheCountStays() {
        // Without login, the tap only produces the login toast. No like is stored, and the label
        // and selection stay as they were.
        val screen = open("201")
        awaitMain { screen.mFlyCardItem != null }
        screen.findViewById<TextView>(R.id.tv_thumbs_up).performClick()
        awaitMain { toastShown("请先登录") }
        assertTrue(toastShown("请先登录"))
        assertTrue(likes().isEmpty())
        assertEquals("点赞 12", screen.text(R.id.tv_thumbs_up))
        assertFalse(screen.findViewById<TextView>(R.id.tv_thumbs_up).isSelected)
    }

    @Test fun theCommentButtonOpensTheCardsComments() {
        val screen = open("201")
        awaitMain { screen.mFlyCardItem != null }
        screen.findViewById<TextView>(R.id.tv_comment).performClick()
        val content = screen.findViewById<ViewGroup>(android.R.id.content)
        // The popup is added as a direct child of the content view. Exactly one BasePopupView must
        // be there, and it must be the comments popup.
        val popup = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<BasePopupView>().single() as ViewCommentsDetailPopup
        assertEquals("全部评论", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        // The popup is bound to the card's contId.
        assertEquals("5101", popup.getParam()!!.contId)
        val list = popup.findViewById<RecyclerView>(R.id.rv_comments)
        // A RecyclerView only creates its children after measure and layout, so each poll lays the
        // list out at a fixed size before searching for the expected comment.
        awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_content)?.text?.toString() == "热线很快就接通了" }
        }
        // Exactly one comment row, which matches the card's 评论 1.
        assertEquals(1, (0 until list.childCount).count { list.getChildAt(it).findViewById<TextView>(R.id.tv_content) != null })
    }

    @Test fun aChannelWithoutCardsShowsTheEmptyState() {
        val screen = open("209")
        // Channel 209 has no cards. The empty view must show and the title must stay hidden.
        awaitMain { screen.findViewById<TextView>(R.id.tv_empty)?.isShown == true }
        assertFalse(screen.findViewById<TextView>(R.id.tv_title).isShown)
    }
}
