/*
 * Tests the settings screen against the stub server. It covers the cache size and clearing, the
 * recommendation switch, two-factor toggling, both version-check outcomes, logout, account
 * deletion, and the rows hidden when nobody is logged in. Confirmation popups are XPopup views
 * under the activity's content view. popup<T>() finds them by type, and tests confirm them through
 * their tv_confirm child. Tests that need a user call loginAs before launch.
 */
package com.dalrotia.client.account

import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_main.my.SettingsActivity
import com.dalrotia.client.ui.module_main.popup.LogoffPopup
import com.dalrotia.client.ui.module_main.popup.LogoutPopup
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.RSAUtil
import com.dalrotia.client.util.SettingConfig
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ShowUpdatePopup
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * reified lets the popup type be filtered at runtime. The call returns the first child of that
     * type, or null when none is shown.
     */
    private inline fun <reified T : BasePopupView> SettingsActivity.popup(): T? =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull()

    @Test fun showsTheVersionAndTheCacheSizeAndClearsTheCache() {
        // 4096 bytes go into Glide's photo cache before launch, so the size shown at setup differs
        // from the zero-byte text that clearing must produce.
        val cacheDir = Glide.getPhotoCacheDir(org.robolectric.RuntimeEnvironment.getApplication(), "glide")!!
        File(cacheDir, "photo").writeBytes(ByteArray(4096))
        val settings = launch()
        assertEquals("6.6.9", settings.binding.tvVersionName.text.toString())
        // The test compares against Formatter's own zero text instead of a literal, so it holds
        // whatever unit formatting the locale uses.
        assertNotEquals(Formatter.formatFileSize(settings, 0), settings.binding.tvCacheSize.text.toString())

        settings.binding.flClearCache.performClick()
        settings.popup<NormalConfirmPopup>()!!.findViewById<View>(R.id.tv_confirm).performClick()

        // Both the label and the directory are checked: the label must read zero bytes and no file
        // may remain.
        assertEquals(Formatter.formatFileSize(settings, 0), settings.binding.tvCacheSize.text.toString())
        assertEquals(0, cacheDir.listFiles()!!.size)
    }

    @Test fun turningRecommendationsOffNeedsAConfirmationAndOnDoesNot() {
        val settings = launch()
        settings.binding.ivRecommend.performClick()
        // The first click only opens the confirmation; the setting stays on until tv_confirm is
        // clicked.
        assertTrue(SettingConfig.getRecommendConfig())
        settings.popup<NormalConfirmPopup>()!!.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(SettingConfig.getRecommendConfig())

        // Turning the setting back on applies straight away, with no popup.
        settings.binding.ivRecommend.performClick()
        assertTrue(SettingConfig.getRecommendConfig())
    }

    @Test fun switchesTwoFactorLoginOnTheServer() {
        server.loginAs("u1001")
        val settings = launch()
        settings.binding.flSyz.performClick()
        // The test waits for the local user's isFactor to become 1, then checks that the server
        // record agrees.
        awaitMain { LoginUtils.getUserInfo()!!.isFactor == 1 }

        assertEquals(1, server.appUser("u1001")!!["isFactor"].asInt)
        assertEquals(1, LoginUtils.getUserInfo()!!.isFactor)
    }

    @Test fun aNewerVersionOnTheServerShowsTheUpdatePopup() {
        val settings = launch()
        settings.binding.flCheckVersion.performClick()
        awaitMain { settings.popup<ShowUpdatePopup>() != null }
        assertTrue(settings.popup<ShowUpdatePopup>()!!.isShow)
    }

    @Test fun theSameVersionOnTheServerIsUpToDate() {
        // Removing index 1 of appVersions turns the newer-version case of the previous test into
        // the up-to-date case.
        server.data().getAsJsonArray("appVersions").remove(1)
        val settings = launch()
        settings.binding.flCheckVersion.performClick()
        awaitMain { toastShown("当前已是最新版本") }
        assertTrue(toastShown("当前已是最新版本"))
        assertNull(settings.popup<ShowUpdatePopup>())
    }

    @Test fun logsOut() {
        server.loginAs("u1001")
        val settings = launch()
        settings.binding.tvLoginOut.performClick()
        settings.popup<LogoutPopup>()!!.findViewById<View>(R.id.tv_confirm).performClick()
        awaitMain { settings.isFinishing }

        assertFalse(LoginUtils.isLogin())
        // Logging out must also delete the session that loginAs added, leaving appSessions empty.
        assertEquals(0, server.data().getAsJsonArray("appSessions").size())
    }

    @Test fun deletesTheAccountAfterConfirming() {
        server.loginAs("u1001")
        // An RSA-encrypted password is stored first, as a password login would leave it, so the
        // deletion flow runs with it present.
        LoginUtils.savePwd(RSAUtil.encrypt("abc12345"))
        val settings = launch()
        settings.binding.tvLogOff.performClick()
        settings.popup<LogoffPopup>()!!.findViewById<View>(R.id.tv_confirm).performClick()
        awaitMain { settings.isFinishing }

        assertNull(server.appUser("u1001"))
        assertFalse(LoginUtils.isLogin())
    }

    @Test fun logoutAndDeletionAreHiddenWhenLoggedOut() {
        val settings = launch()
        assertEquals(View.GONE, settings.binding.tvLoginOut.visibility)
        assertEquals(View.GONE, settings.binding.tvLogOff.visibility)
    }
}
