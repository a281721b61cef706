/*
 * Drives the POS login screen under Robolectric against the stub server, both by password and by
 * SMS code. Each test builds the screen after pointing the router at the app, fills the fields
 * through the view binding and taps login. It then either waits for the cashier start to be
 * recorded while the login screen finishes, or checks the error shown and that no login was saved.
 * The SMS tests read the stub's smsCodes array to get a requested code, or add one to it directly.
 */
package com.dalrotia.client.pos

import android.content.Intent
import com.dalrotia.client.awaitMain
import com.dalrotia.client.shop.pointRouterAt
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_pos.OneNewsPosLoginActivity
import com.dalrotia.client.ui.module_pos.OneNewsPosMainActivity
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneNewsPosLoginActivityTest {
    private val server = startStubServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only the stub server is stopped here. No screens are tracked for destruction.
     */
    @After fun stop() = stopStubServer(server)

    private fun launch(): OneNewsPosLoginActivity {
        // Runs before the activity is built, so it is in place when setup() runs the screen's
        // onCreate.
        pointRouterAt(app)
        return Robolectric.buildActivity(OneNewsPosLoginActivity::class.java).setup().get()
    }

    private fun awaitCashier(screen: OneNewsPosLoginActivity): Intent? {
        var next: Intent? = null
        // The started intent is kept in a variable, because Robolectric's nextStartedActivity
        // removes it from the queue when read. The condition also waits for the login screen to be
        // finishing.
        awaitMain { next = shadowOf(app).nextStartedActivity; next != null && screen.isFinishing }
        return next
    }

    @Test fun aPasswordLoginOpensTheCashier() {
        val screen = launch()
        screen.getBinding().etMobile.setText("13800000001")
        screen.getBinding().etPwd.setText("abc12345")
        screen.getBinding().tvLogin.performClick()

        assertEquals(OneNewsPosMainActivity::class.java.name, awaitCashier(screen)?.component?.className)
        assertTrue(LoginUtils.isLogin())
        // Success means the session was saved with the stub's user for that mobile.
        assertEquals("u1001", LoginUtils.getUserId())
    }

    @Test fun anSmsCodeLoginOpensTheCashier() {
        val screen = launch()
        // Switches the screen to code login before the fields are filled.
        screen.getBinding().codeLoginLayout.performClick()
        screen.getBinding().etMobile.setText("13800000001")
        screen.getBinding().tvGetCode.performClick()
        awaitMain { server.data().getAsJsonArray("smsCodes")?.any { it.asJsonObject["mobile"].asString == "13800000001" } == true }
        val code = server.data().getAsJsonArray("smsCodes").map { it.asJsonObject }
            .last { it["mobile"].asString == "13800000001" }["code"].asString
        // The countdown label is taken as the sign that the request was handled, before the code
        // is typed.
        awaitMain { screen.getBinding().tvGetCode.text.startsWith("获取验证码(") }

        screen.getBinding().etCode.setText(code)
        screen.getBinding().tvLogin.performClick()
        assertEquals(OneNewsPosMainActivity::class.java.name, awaitCashier(screen)?.component?.className)
    }

    @Test fun aWrongPasswordKeepsTheLoginAndSaysWhy() {
        val screen = launch()
        screen.getBinding().etMobile.setText("13800000001")
        screen.getBinding().etPwd.setText("wrong")
        screen.getBinding().tvLogin.performClick()

        awaitMain { screen.shown("手机号或密码错误") != null }
        assertTrue(screen.shown("手机号或密码错误") != null)
        // A failed login keeps the screen open and saves no session.
        assertFalse(screen.isFinishing)
        assertFalse(LoginUtils.isLogin())
    }

    @Test fun aWrongSmsCodeIsRefused() {
        val screen = launch()
        screen.getBinding().codeLoginLayout.performClick()
        screen.getBinding().etMobile.setText("13800000001")
        // A code is added straight into the stub's data without tapping get-code, so the typed
        // 222222 never matches the stored 111111.
        server.data().getAsJsonArray("smsCodes").add(JsonObject().apply {
            addProperty("mobile", "13800000001")
            addProperty("code", "111111")
        })
        screen.getBinding().etCode.setText("222222")
        screen.getBinding().tvLogin.performClick()

        awaitMain { screen.shown("验证码错误") != null }
        assertFalse(screen.isFinishing)
    }

    @Test fun anInvalidMobileGetsNoCode() {
        val screen = launch()
        screen.getBinding().etMobile.setText("12345")
        screen.getBinding().tvGetCode.performClick()
        // There is no state change to wait for, so the test sleeps for a fixed time and then runs
        // the main looper's pending tasks before checking that nothing happened.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("获取验证码", screen.getBinding().tvGetCode.text.toString())
        // The ?: true covers a stub that has no smsCodes array at all.
        assertTrue(server.data().getAsJsonArray("smsCodes")?.none { it.asJsonObject["mobile"].asString == "12345" } ?: true)
    }
}
