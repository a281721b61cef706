/*
 * Tests OneNewsH5NewFragment, a tab that shows one channel page in a WebView. tab() adds the
 * fragment to a bare activity with the channel URL under "channelH5" and returns the activity
 * together with the fragment's webview, which the tests inspect through its Robolectric shadow.
 * One test covers the first load and the back button going back in history, the other the WebView
 * client's choice between loading a same-host link itself and asking before leaving for another
 * host.
 */
package com.dalrotia.client.web

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.dalrotia.client.R
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.modules_news.fragment.OneNewsH5NewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5TabTest {
    private val server = startStubServer()
    /**
     * Links on this host count as the tab's own in the override test; other hosts get a question
     * first.
     */
    private val channel = "https://h5.client.example/channel/9"

    @After fun stop() = stopStubServer(server)

    private fun tab(): Pair<AppCompatActivity, WebView> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = OneNewsH5NewFragment().apply { arguments = Bundle().apply { putString("channelH5", channel) } }
        // commitNow runs the transaction at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.requireView().findViewById(R.id.webview)
    }

    @Test fun theTabLoadsItsChannelPageAndItsBackButtonGoesBackInHistory() {
        val (activity, web) = tab()
        assertEquals(channel, shadowOf(web).lastLoadedUrl)
        web.loadUrl("https://h5.client.example/channel/9/item/1")
        // The shadow WebView keeps no real history, so canGoBack is set by hand for the back
        // button to take the goBack path.
        shadowOf(web).setCanGoBack(true)
        activity.findViewById<android.view.View>(R.id.back).performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

    @Test fun aLinkToAnotherHostAsksFirst() {
        val (activity, web) = tab()
        val client = shadowOf(web).webViewClient
        // false lets the WebView load a same-host link itself; true means the app took the link,
        // showed a confirm popup and loads it only after "确定".
        assertFalse(client.shouldOverrideUrlLoading(web, "https://h5.client.example/channel/10"))
        assertTrue(client.shouldOverrideUrlLoading(web, "https://news.other.example/a"))
        val ask = activity.popup()
        assertTrue(ask is NormalConfirmPopup)
        ask!!.text("确定")!!.performClick()
        assertEquals("https://news.other.example/a", shadowOf(web).lastLoadedUrl)
    }
}
