/*
 * Drives the home tab and several single-channel pages under Robolectric, feeding them from a stub
 * HTTP server that each test instance starts and the @After method stops. Most tests host a
 * fragment through host, wait with awaitMain until the server-fed views show the state under test,
 * and then assert on those views. Saved channel orders are written through LoginUtils before
 * homeTab builds the fragment, so the fragment sees them when it is created. Other tests check
 * CreateFragmentUtils' mapping from channel type to fragment class, and the two other tab-main
 * fragments fed through AppInfoUtils.
 */
package com.dalrotia.client.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.field
import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.UiIWidgetInflateAdapter
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.ui.module_huainan_help.OneNewsHuaiNanDetailActivity
import com.dalrotia.client.ui.module_huainan_help.OneNewsNewListFragment
import com.dalrotia.client.ui.module_interaction.fragment.OneNewsSocialCircleFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveFragment
import com.dalrotia.client.ui.module_main.media_convergence.pages.NewsPaperFragment
import com.dalrotia.client.ui.module_video.fragment.OneNewsBroadcastFragment
import com.dalrotia.client.ui.module_video.fragment.OneNewsShootFragment
import com.dalrotia.client.ui.module_wy_number.WyNumberFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsFeiDongTabMainFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsH5NewFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsU16Fragment
import com.dalrotia.client.ui.widgets.fragment.TabFragment
import com.dalrotia.client.util.CreateFragmentUtils
import com.dalrotia.client.util.AppInfoUtils
import com.brineno.guanhuaiclient.entity.TopChannelEntity
import com.dalrotia.client.ui.modules_news.fragment.OneNewsHuaiNanTabMainFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsKanLuAnTabMainFragment
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.SlidingTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Built in a field initialiser, so JUnit's fresh instance per test method gives every test its
     * own server, which stop shuts down afterwards.
     */
    private val server: StubServer = startStubServer()

    @After fun stop() = stopStubServer(server)

    /**
     * Each call builds a new activity through setup; commitNow, unlike commit, attaches the
     * fragment before returning, so callers can use requireView at once.
     */
    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    // The splash leaves the server's theme in AppInfoUtils before any plate page is made.
    private fun homeTab(): OneNewsFeiDongTabMainFragment =
        AppInfoUtils.setAppTheme(com.brineno.guanhuaiclient.entity.AppThemeEntity(1, "365")).let { host(OneNewsFeiDongTabMainFragment().apply { arguments = Bundle().apply { putString("plateId", "1") } }) }

    private fun strip(fragment: Fragment): SlidingTabLayout = fragment.requireView().findViewById(R.id.channels_tab_layout)

    /**
     * The first child of the strip is taken as the container with one view per tab, and each tab's
     * title text is read in order; before the channels arrive this yields an empty list, which is
     * what the tests' waits poll on.
     */
    private fun titles(tabs: SlidingTabLayout) =
        (0 until (tabs.getChildAt(0) as android.view.ViewGroup).childCount).map { tabs.getTitleView(it).text.toString() }

    /**
     * With nothing saved, plate 1 is expected to show five channels; tapping the title at index 1
     * must move the pager to page 1, and that page's column list must fill with two items.
     */
    @Test fun theHomeTabShowsThePlatesChannelsHeaderAndSideAdAndSwitchesPagesOnTabTaps() {
        val fragment = homeTab()
        awaitMain { titles(strip(fragment)).isNotEmpty() }
        assertEquals(listOf("推荐", "本地", "视频", "广播", "专题页"), titles(strip(fragment)))
        assertEquals("登录", fragment.requireView().findViewById<TextView>(R.id.tv_login).text.toString())
        // The side ad's layout is only checked once it has turned visible, since it appears after
        // the server replies.
        awaitMain { fragment.requireView().findViewById<View>(R.id.float_layout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.float_layout).visibility)
        strip(fragment).getTitleView(1).performClick()
        awaitMain { fragment.requireView().findViewById<RecyclerView>(R.id.rv_column).adapter!!.itemCount == 2 }
        assertEquals(1, fragment.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem)
        assertEquals(2, fragment.requireView().findViewById<RecyclerView>(R.id.rv_column).adapter!!.itemCount)
    }

    /**
     * The saved value for plate 1 lists channel 104 before 101, and only those two titles show, in
     * that order, although with nothing saved the first test sees five.
     */
    @Test fun aSavedChannelOrderWinsOverTheServers() {
        LoginUtils.saveManageChannelData(1, "104,101")
        val fragment = homeTab()
        awaitMain { titles(strip(fragment)).isNotEmpty() }
        assertEquals(listOf("本地", "推荐"), titles(strip(fragment)))
    }

    @Test fun theHomeTabOpensOnTheChannelThePlateMarksWithItsRowsPagingAndRefresh() {
        LoginUtils.saveManageChannelData(1, "104,101")
        val fragment = homeTab()
        awaitMain { titles(strip(fragment)).isNotEmpty() }
        // Under the saved order the pager opens at index 1, which here is channel 101, the second
        // id in the saved value.
        assertEquals(1, fragment.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem)
        // fragmentList is read through the field helper; the cast fails if the page at index 1 is
        // not a TabFragment.
        val page = (fragment.field("fragmentList") as List<*>)[1] as TabFragment
        // Re-reads the adapter's data on each call and gives an empty list while the page has no
        // view or adapter yet, so the waits can poll it before loading ends.
        val rows = { (page.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as UiIWidgetInflateAdapter?)?.data.orEmpty() }
        // The channel's ad, then the first ten of its seventeen rows
        awaitMain { rows().size == 11 }
        assertEquals("广告", rows()[0].title)
        // Loading more appends the remaining seven of the seventeen rows: 11 + 7 = 18.
        page.onLoadMore(page.requireView() as SmartRefreshLayout)
        awaitMain { rows().size == 18 }
        assertEquals("第二页新闻3", rows().last().title)
        // Refreshing replaces the rows with the first page again, back to the ad plus ten rows
        // rather than 18 + 11.
        page.onRefresh(page.requireView() as SmartRefreshLayout)
        awaitMain { rows().size == 11 }
        assertEquals(11, rows().size)
    }

    /**
     * The stub server is swapped for a MockWebServer that answers only socket upgrades, so the
     * test can see the exact path the app opens.
     */
    @Test fun aLoggedInUsersHomeTabConnectsToTheImServer() {
        val im = MockWebServer()
        val opened = java.util.concurrent.LinkedBlockingQueue<String>()
        // Any path containing webSocket is upgraded, and the listener records that path once the
        // socket opens; every other request, the home tab's ordinary calls included, gets 404.
        im.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path!!.contains("webSocket")) MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                        opened.add(request.path!!)
                    }
                }) else MockResponse().setResponseCode(404)
        }
        im.start()
        // System properties are JVM-wide, so pointing the app at im lasts until the finally block
        // puts back the stub server's URL for the tests that follow.
        System.setProperty(RxPanda.SERVER_PROPERTY, im.url("/").toString())
        // The stored token is expected as the last segment of the socket path.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("token", "tok-1").commit()
        try {
            homeTab()
            // poll returns null after 20 seconds if no socket opened, which fails the assertion
            // instead of hanging the run.
            assertEquals("/api/osm-api/webSocket/tok-1", opened.poll(20, TimeUnit.SECONDS))
        } finally {
            System.setProperty(RxPanda.SERVER_PROPERTY, server.baseUrl())
            im.shutdown()
        }
    }

    @Test fun eachChannelTypeGetsItsFragment() {
        // Only the runtime class of the created fragment is returned; C2 alone is given a
        // channelH5 value.
        fun made(type: String, h5: String = "") = CreateFragmentUtils().createFragment(
            PlateChannelEntity(channelId = "1", channelType = type, channelH5 = h5))::class.java
        assertEquals(TabFragment::class.java, made("C1"))
        assertEquals(OneNewsH5NewFragment::class.java, made("C2", "https://h5.example/"))
        assertEquals(OneNewsLiveFragment::class.java, made("C6"))
        assertEquals(NewsPaperFragment::class.java, made("C9"))
        assertEquals(OneNewsBroadcastFragment::class.java, made("C11"))
        assertEquals(OneNewsSocialCircleFragment::class.java, made("C12"))
        assertEquals(OneNewsShootFragment::class.java, made("C15"))
        assertEquals(WyNumberFragment::class.java, made("C20"))
        assertEquals(OneNewsNewListFragment::class.java, made("C21"))
        assertEquals(OneNewsU16Fragment::class.java, made("U16"))
    }

    /**
     * No assertions: the test passes as long as fragmentAutoRefresh returns without throwing for
     * each type, given a fragment that was never attached.
     */
    @Test fun refreshingAChannelThatIsNoTabPageLeavesItsFragmentAlone() {
        for (type in listOf("C9", "C20", "C21", "U16")) {
            val channel = PlateChannelEntity(channelId = "1", channelType = type)
            CreateFragmentUtils().fragmentAutoRefresh(channel, CreateFragmentUtils().createFragment(channel))
        }
    }

    /**
     * Hosted with no arguments, the fragment loads its data from the stub server; once the
     * programme list has two rows, the station list must also have two and the line label must
     * show the expected station name.
     */
    @Test fun theRadioChannelListsStationsAndTheProgrammesOfTheFirst() {
        val fragment = host(OneNewsBroadcastFragment())
        val programmes = fragment.requireView().findViewById<RecyclerView>(R.id.rv_channel_programs)
        awaitMain { programmes.adapter!!.itemCount == 2 }
        assertEquals(2, fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        assertEquals("新闻广播", fragment.requireView().findViewById<TextView>(R.id.line).text.toString())
        assertEquals(2, programmes.adapter!!.itemCount)
    }

    @Test fun theHelpListShowsTheRankedDisclosuresAndARowOpensItsDetail() {
        // pointRouterAt is called before the fragment is hosted, so the row click later on goes
        // through a router that holds this test's application.
        pointRouterAt(RuntimeEnvironment.getApplication())
        val fragment = host(OneNewsNewListFragment().apply { arguments = Bundle().apply { putString("type", "NEW_RELEASES") } })
        // The fragment's root view is itself the list, so no lookup by id is needed.
        val list = fragment.requireView() as RecyclerView
        awaitMain { list.adapter!!.itemCount == 2 }
        // An explicit measure and layout turn the adapter's items into child views, so
        // getChildAt(0) has a row to return.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("噪音扰民", list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        list.getChildAt(0).performClick()
        // nextStartedActivity hands over the intent the click started; it must name the detail
        // activity and carry the row's id "802" as a string extra.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OneNewsHuaiNanDetailActivity::class.java.name to "802", detail.component!!.className to detail.getStringExtra("id"))
    }

    /**
     * Each round sets the channel list and selected index in AppInfoUtils before hosting its
     * fragment, so both fragments start from the same two channels on the first tab.
     */
    @Test fun theOtherBuildsTabPagesShowTheirChannelTitlesAndATapShowsThatChannel() {
        val channels = arrayListOf(
            TopChannelEntity().apply { newName = "要闻"; channelId = "101"; channelType = "C1" },
            TopChannelEntity().apply { newName = "本地"; channelId = "104"; channelType = "C1" })
        for (page in listOf(OneNewsHuaiNanTabMainFragment(), OneNewsKanLuAnTabMainFragment())) {
            AppInfoUtils.setTopChannelList(channels)
            AppInfoUtils.setTabSelectIndex(0)
            val fragment = host(page)
            // Here the channel strip is a RecyclerView with one row per channel, unlike the home
            // tab's SlidingTabLayout.
            val strip = fragment.requireView().findViewById<RecyclerView>(R.id.channels_tab_layout)
            awaitMain { strip.childCount == 2 }
            assertEquals(listOf("要闻", "本地"), (0 until 2).map { strip.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
            strip.getChildAt(1).performClick()
            // The wait looks for a visible child fragment whose channelId argument is 104; single
            // then also requires that exactly one child is visible.
            awaitMain { fragment.childFragmentManager.fragments.any { it.isVisible && it.arguments?.getString("channelId") == "104" } }
            assertEquals("104", fragment.childFragmentManager.fragments.single { it.isVisible }.arguments?.getString("channelId"))
        }
        // The selected index is set back to 0 after both rounds, so whatever runs next starts from
        // the first tab.
        AppInfoUtils.setTabSelectIndex(0)
    }
}
