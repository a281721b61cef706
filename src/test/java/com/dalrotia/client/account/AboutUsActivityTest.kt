/*
 * Drives the about screen under Robolectric against a stub server. It checks that the screen shows
 * the app name, version and logo, and that both agreement rows start the web screen with a title
 * and a link. Each test builds a fresh activity through launch().
 */
package com.dalrotia.client.account

import com.dalrotia.client.R
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_main.my.AboutUsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts its own server here,
     * and stop() shuts it down afterwards.
     */
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    private fun launch() = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

    @Test fun showsTheAppsNameVersionAndLogo() {
        val about = launch()
        assertEquals("云上客户端", about.binding.tvAppName.text.toString())
        assertEquals("6.6.9", about.binding.tvVersionName.text.toString())
        assertEquals(R.drawable.icon_app_logo, shadowOf(about.binding.ivAppLogo.drawable).createdFromResId)
    }

    @Test fun theAgreementLinksOpenTheWebScreen() {
        val about = launch()
        about.binding.flPrivacyPolicy.performClick()
        // nextStarted polls the main looper until an intent is recorded and removes it from the
        // queue. The second click's intent is therefore read fresh and not confused with the
        // first.
        val privacy = nextStarted()!!
        assertTrue(privacy.component!!.className.endsWith("OutLinkActivity"))
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertTrue(privacy.getStringExtra("linkUrl")!!.contains("privacyPolicy"))

        about.binding.flUserContract.performClick()
        val contract = nextStarted()!!
        assertEquals("用户协议", contract.getStringExtra("title"))
        assertTrue(contract.getStringExtra("linkUrl")!!.contains("contShare"))
    }
}
