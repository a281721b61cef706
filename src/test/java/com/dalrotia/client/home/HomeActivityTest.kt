/*
 * Tests the home screen and the screens reached from it, against the stub server. They cover the
 * splash hand-off, which plates become tabs, jump plates, the unread badge, the ad and update
 * popups, double back to exit, and the Mine tab logged out and logged in. They also cover a 500
 * answer logging the user out, the plate menu and column list screens, and the officialId carried
 * into a reviewer's decision. Each helper serves the tests below it. home waits until the tab
 * fragments exist. tabNames reads the tab labels in bar order. popups finds popup views by type.
 * mineTab taps the tab named 我的 and waits for MineFragment to be visible.
 */
package com.dalrotia.client.home

import android.view.KeyEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import com.brineno.guanhuaiclient.entity.ClearNoReadMessageEvent
import com.brineno.guanhuaiclient.entity.HasNoReadMessageEvent
import com.dalrotia.client.R
import com.dalrotia.client.account.loginAs
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.UiIWidgetInflateAdapter
import com.dalrotia.client.ui.common.HomeActivity
import com.dalrotia.client.ui.common.commonwidgetlist.CommonWidgetDataListActivity
import com.dalrotia.client.ui.modules_news.CommonNewsReviewActivity
import com.dalrotia.client.ui.modules_news.fragment.OneNewsFeiDongTabMainFragment
import com.dalrotia.client.ui.module_mine.MineFragment
import com.dalrotia.client.ui.popup.CenterAdPopup
import com.dalrotia.client.ui.splash.SplashActivity
import com.dalrotia.client.ui.login.PasswordLoginActivity
import com.dalrotia.client.ui.module_main.PlateMenuActivity
import com.dalrotia.client.ui.widgets.fragment.TabFragment
import com.dalrotia.client.util.LoginUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.ShowUpdatePopup

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server: StubServer = startStubServer()

    @After fun stop() = stopStubServer(server)

    private fun home(): HomeActivity {
        // setup() alone does not finish the screen: mFragmentList and the attached fragments are
        // filled asynchronously, so home polls until both are non-empty.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitMain { activity.mFragmentList.isNotEmpty() && activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity
    }

    private fun tabNames(activity: HomeActivity) = (0 until activity.getBinding().llTab.childCount).map {
        activity.getBinding().llTab.getChildAt(it).findViewById<CheckedTextView>(R.id.tv_tab_name).text.toString()
    }

    /**
     * Popups are added as direct children of android.R.id.content, so they are found there by
     * type; nested views are not searched.
     */
    private fun <T> popups(activity: HomeActivity, type: Class<T>): List<T> {
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance(type)
    }

    @Test fun theSplashHandsOnToHomeWhichShowsTheFirstPlatesTab() {
        // The privacy flag is written before the splash is built. The test then waits until the
        // splash has started an activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().putBoolean("privacy_agreed", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        awaitMain { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val activity = home()
        assertTrue(activity.supportFragmentManager.fragments.any { it is OneNewsFeiDongTabMainFragment && it.isVisible })
    }

    @Test fun enabledPlatesBecomeTabsHiddenOnesOnlyWhenLoggedInAndATabTapShowsItsPlate() {
        val activity = home()
        // The hidden 帮帮 and the disabled plate get no tab; the bar's centre tab shows no name.
        assertEquals(listOf("首页", "新闻", "", "我的"), tabNames(activity))
        // Index 3 is 我的 in the tab list just asserted.
        activity.getBinding().llTab.getChildAt(3).performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible })
    }

    @Test fun aJumpPlateRunsItsJumpInsteadOfSwitching() {
        val activity = home()
        // Index 2 is the nameless centre tab. Tapping it starts CommonWidgetDataListActivity
        // instead of switching the shown fragment.
        activity.getBinding().llTab.getChildAt(2).performClick()
        assertEquals(CommonWidgetDataListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun unreadEventsSetAndClearTheMineBadge() {
        val activity = home()
        // The badge sits inside the Mine tab at index 3.
        val badge = activity.getBinding().llTab.getChildAt(3).findViewById<ImageView>(R.id.iv_not_read)
        // The events go through the default EventBus and the badge changes are awaited, since the
        // handler is not assumed to run during post.
        EventBus.getDefault().post(HasNoReadMessageEvent())
        awaitMain { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)
        EventBus.getDefault().post(ClearNoReadMessageEvent())
        awaitMain { badge.visibility == View.GONE }
        assertEquals(View.GONE, badge.visibility)
    }

    @Test fun theEjectAdAndANewerVersionShowTheirPopups() {
        val activity = home()
        // The ad and the update popups arrive independently. The test waits for both, then
        // requires exactly one of each.
        awaitMain { popups(activity, CenterAdPopup::class.java).isNotEmpty() && popups(activity, ShowUpdatePopup::class.java).isNotEmpty() }
        assertEquals(1, popups(activity, CenterAdPopup::class.java).size)
        assertEquals(1, popups(activity, ShowUpdatePopup::class.java).size)
    }

    @Test fun aSecondBackWithinTwoSecondsLeavesTheApp() {
        val activity = home()
        // The first back only shows the toast and keeps the activity. A second back straight
        // after, well within the two seconds, finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }

    @Test fun theMineTabAsksALoggedOutUserToLogInAndItsSignButtonOpensTheLoginScreen() {
        val activity = home()
        activity.getBinding().llTab.getChildAt(3).performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        val mine = activity.supportFragmentManager.fragments.first { it is MineFragment }
        // With nobody logged in, the no-login block is visible. Its sign button leads to the
        // password login screen.
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.id_ll_no_login).visibility)
        mine.requireView().findViewById<View>(R.id.sign_button).performClick()
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun thePlateMenuScreenShowsItsTitleAndTheChannelsFragment() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PlateMenuActivity::class.java)
            .putExtra("title", "本地新闻").putExtra("channelId", "104").putExtra("channelType", "C1")
        val activity = Robolectric.buildActivity(PlateMenuActivity::class.java, intent).setup().get()
        awaitMain { activity.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals("本地新闻", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.any { it is TabFragment })
        // The first ten of the channel's twelve rows
        awaitMain { rows(activity).size == 10 }
        assertEquals("公告1", rows(activity)[0].title)
        // Recreated, as after a rotation, it keeps its one channels fragment in its container.
        val again = Robolectric.buildActivity(PlateMenuActivity::class.java, intent).setup().recreate().get()
        awaitMain { again.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(1, again.supportFragmentManager.fragments.count { it is TabFragment })
        assertTrue(again.supportFragmentManager.fragments.single { it is TabFragment }.isVisible)
    }

    /**
     * Returns an empty list while the list or its adapter is missing, so awaitMain can poll it
     * without throwing.
     */
    private fun rows(activity: android.app.Activity) =
        (activity.findViewById<RecyclerView>(R.id.rv_list)?.adapter as UiIWidgetInflateAdapter?)?.data.orEmpty()

    @Test fun theColumnListScreenShowsTheColumnsRows() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), CommonWidgetDataListActivity::class.java)
            .putExtra("title", "公告").putExtra("columnId", 41)
        val activity = Robolectric.buildActivity(CommonWidgetDataListActivity::class.java, intent).setup().get()
        // the screen loads through its refresh header's pull animation
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        awaitMain { rows(activity).size == 10 }
        assertEquals("公告1", rows(activity)[0].title)
    }

    /**
     * The tab is found by its label, so this helper does not depend on the tab's position.
     */
    private fun mineTab(activity: HomeActivity): androidx.fragment.app.Fragment {
        activity.getBinding().llTab.getChildAt(tabNames(activity).indexOf("我的")).performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        return activity.supportFragmentManager.fragments.first { it is MineFragment }
    }

    @Test fun theMineTabShowsTheLoggedInUserAndSignsTodayOnce() {
        val session = com.google.gson.JsonObject().apply { addProperty("token", "tok-9"); addProperty("userId", "u1001") }
        // JsonObject.add replaces the whole appSessions array, so this session is the only one the
        // server knows.
        server.data().add("appSessions", com.google.gson.JsonArray().apply { add(session) })
        // The app side of the same login; its token matches the session above.
        LoginUtils.saveUserInfo(com.brineno.guanhuaiclient.entity.UserEntity(id = "u1001", token = "tok-9", sname = "林小雨"))
        val mine = mineTab(home())
        assertEquals("林小雨", mine.requireView().findViewById<TextView>(R.id.id_tv_user_name).text.toString())
        // Today in yyyy-MM-dd in the default time zone. A sign record counts only if its
        // createTime starts with that date and it belongs to this user.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(java.util.Date())
        val signedToday = { server.data().getAsJsonArray("signRecords").count { it.asJsonObject.get("userId").asString == "u1001" && it.asJsonObject.get("createTime").asString.startsWith(today) } }
        mine.requireView().findViewById<View>(R.id.sign_button).performClick()
        // The button reads 已签到 once the sign is accepted. Exactly one record for today must exist
        // afterwards.
        awaitMain { mine.requireView().findViewById<TextView>(R.id.sign_button).text.toString() == "已签到" }
        assertEquals(1, signedToday())
    }

    @Test fun anAnswerWithCode500LogsTheUserOut() {
        // The token "stale" has no session on the server. Once the Mine tab loads, the server's
        // code 500 answer must leave the app logged out.
        LoginUtils.saveUserInfo(com.brineno.guanhuaiclient.entity.UserEntity(id = "u1001", token = "stale", sname = "林小雨"))
        mineTab(home())
        awaitMain { !LoginUtils.isLogin() }
        assertTrue(!LoginUtils.isLogin())
    }

    @Test fun aReviewersDecisionCarriesTheOfficialIdTheMineTabWasGiven() {
        // The user is logged in through the account tests' loginAs helper before home is built.
        server.loginAs("u1001")
        val mine = mineTab(home())
        // After LoginSuccessEvent, the test waits for the review entry rl_review to become visible
        // on the Mine tab.
        EventBus.getDefault().post(com.brineno.guanhuaiclient.entity.LoginSuccessEvent())
        awaitMain { mine.requireView().findViewById<View>(R.id.rl_review).visibility == View.VISIBLE }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), CommonNewsReviewActivity::class.java)
            .putExtra("contId", "503").putExtra("dataObjId", "3")
        // The review screen is built on its own. The decision it sends must still carry "of-7",
        // the officialId the Mine tab was given.
        val review = Robolectric.buildActivity(CommonNewsReviewActivity::class.java, intent).setup().get()
        awaitMain { review.binding.layoutNewsTitle.tvNewsTitle.text.isNotEmpty() }
        // The decision is sent only after the confirm tap. The screen finishes once it is done,
        // and the test checks the first stored decision.
        review.findViewById<View>(R.id.top_custom_button_1).performClick()
        review.findViewById<View>(R.id.tv_confirm).performClick()
        awaitMain { review.isFinishing }
        assertEquals("of-7", server.data().getAsJsonArray("proInsDecisions")[0].asJsonObject["officialId"].asString)
    }
}
