/*
 * Launches the splash screen against the stub backend and checks the privacy consent step, the
 * theme and colour it stores through AppInfoUtils, and that it finishes. Consent is kept in
 * SharedPreferences under SplashActivity.PRIVACY_AGREED, and tests for a returning user write that
 * flag before launching. The stored theme and colour are cleared before each test, so a value left
 * by another test cannot be read.
 */
package com.dalrotia.client.ui.splash

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.util.AppInfoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val server = startStubServer()
    /**
     * A getter, so each use opens the preferences of the current test's application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS, Context.MODE_PRIVATE)

    @Before fun forgetSettings() {
        AppInfoUtils.setAppTheme(null)
        AppInfoUtils.setAppColor(null)
    }

    @After fun stop() = stopStubServer(server)

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * With no flag set, the confirm button shows and the screen stays open. Accepting must store
     * the flag, save theme (1, "365") and colour (1, "365", 0) from the stub, and finish the
     * screen.
     */
    @Test fun firstRunAsksForConsentAndAcceptingLoadsThemeAndColourThenHandsOn() {
        val splash = launch()
        val confirm = splash.findViewById<View>(R.id.tv_confirm)
        assertTrue(confirm.isShown)
        assertFalse(splash.isFinishing)

        confirm.performClick()
        awaitMain { splash.isFinishing }
        assertTrue(prefs.getBoolean(SplashActivity.PRIVACY_AGREED, false))
        assertEquals(AppThemeEntity(1, "365"), AppInfoUtils.getAppTheme())
        assertEquals(AppColorEntity(1, "365", 0), AppInfoUtils.getAppColor())
        assertTrue(splash.isFinishing)
    }

    @Test fun aLaterRunSkipsTheConsent() {
        // commit() writes at once, so the flag is in place before the activity reads it.
        prefs.edit().putBoolean(SplashActivity.PRIVACY_AGREED, true).commit()
        val splash = launch()
        assertNull(splash.findViewById(R.id.tv_confirm))
        awaitMain { splash.isFinishing }
        assertEquals(AppThemeEntity(1, "365"), AppInfoUtils.getAppTheme())
    }

    /**
     * With themes and appColors removed from the stub, those requests fail; the screen must still
     * finish and leave no theme stored.
     */
    @Test fun aServerErrorStillHandsOn() {
        prefs.edit().putBoolean(SplashActivity.PRIVACY_AGREED, true).commit()
        server.data().remove("themes")
        server.data().remove("appColors")
        val splash = launch()
        awaitMain { splash.isFinishing }
        assertTrue(splash.isFinishing)
        assertNull(AppInfoUtils.getAppTheme())
    }
}
