/*
 * Exercises the password login screen against the stub server. It covers routing to the screen, a
 * plain login, the rules that enable the login button, a rejected password, and the two-factor
 * path where a LoginPopup asks for an SMS code. Tests that count LoginSuccessEvent posts register
 * this instance on the default EventBus; stop() unregisters it before stopping the server. Popups
 * are found as LoginPopup children of the activity's content view.
 */
package com.dalrotia.client.account

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.login.PasswordLoginActivity
import com.dalrotia.client.ui.popup.LoginPopup
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordLoginActivityTest {
    private val server = startStubServer()
    /**
     * Collects each LoginSuccessEvent received while registered. Only
     * aRegisteredMobileAndPasswordLogIn registers, so the list stays empty in every other test.
     */
    private val events = mutableListOf<LoginSuccessEvent>()

    @Subscribe fun onLogin(event: LoginSuccessEvent) {
        events += event
    }

    @After fun stop() {
        // The isRegistered guard is needed because most tests never register, and it ensures a
        // registration never outlives its test.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        stopStubServer(server)
    }

    /** The two-factor popup on top of the login screen. */
    private fun PasswordLoginActivity.popup(): LoginPopup? =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<LoginPopup>().firstOrNull()

    private fun launch() = Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get()

    /**
     * agree defaults to true, so most callers only vary the credentials.
     */
    private fun PasswordLoginActivity.fill(mobile: String, password: String, agree: Boolean = true) {
        binding.etMobile.setText(mobile)
        binding.etPassword.setText(password)
        binding.cbAgree.isChecked = agree
    }

    @Test fun theLoginGatesOpenThePasswordLogin() {
        // Navigating to the code login's router path must start PasswordLoginActivity, so the test
        // checks the started intent's class.
        ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
        val started = nextStarted()!!
        assertEquals(PasswordLoginActivity::class.java.name, started.component!!.className)
    }

    @Test fun aRegisteredMobileAndPasswordLogIn() {
        // Registering before the click lets the size check below show that one login posts exactly
        // one success event.
        EventBus.getDefault().register(this)
        val login = launch()
        login.fill("13800000001", "abc12345")
        login.binding.tvLogin.performClick()
        awaitMain { login.isFinishing }

        assertTrue(login.isFinishing)
        assertTrue(LoginUtils.isLogin())
        assertEquals("u1001", LoginUtils.getUserId())
        assertEquals("林小雨", LoginUtils.getUserInfo()!!.sname)
        // single() also asserts that the login created exactly one session on the stub server.
        val session = server.data().getAsJsonArray("appSessions").single().asJsonObject
        assertEquals(session["token"].asString, LoginUtils.getToken())
        assertEquals(1, events.size)
    }

    @Test fun theButtonStaysOffUntilBothFieldsAndTheAgreementAreThere() {
        val login = launch()
        login.fill("13800000001", "", agree = true)
        // Each missing condition on its own (empty password, then unticked agreement) keeps
        // isClickable false. Ticking the box last turns it true.
        assertFalse(login.binding.tvLogin.isClickable)
        login.fill("13800000001", "abc12345", agree = false)
        assertFalse(login.binding.tvLogin.isClickable)
        login.binding.cbAgree.isChecked = true
        assertTrue(login.binding.tvLogin.isClickable)
    }

    @Test fun aWrongPasswordShowsTheServersMessage() {
        val login = launch()
        login.fill("13800000001", "wrong-password")
        login.binding.tvLogin.performClick()
        awaitMain { toastShown("手机号或密码错误") }

        assertTrue(toastShown("手机号或密码错误"))
        assertFalse(LoginUtils.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test fun withTwoFactorOnTheLoginAsksForTheSmsCodeAndCompletesWithIt() {
        val login = launch()
        login.fill("13800000002", "safe2fa99")
        login.binding.tvLogin.performClick()
        awaitMain { login.popup() != null }
        // The popup appearing must not log the user in; only a correct SMS code completes the
        // login.
        assertFalse(LoginUtils.isLogin())
        val popup = login.popup()!!

        popup.findViewById<View>(R.id.tv_get_code).performClick()
        // The stub server generates the code into smsCodes, so the test reads it back instead of
        // knowing it in advance.
        awaitMain { server.data().getAsJsonArray("smsCodes").size() > 0 }
        val sms = server.data().getAsJsonArray("smsCodes").single().asJsonObject
        assertEquals("13800000002", sms["mobile"].asString)

        popup.findViewById<EditText>(R.id.et_code).setText(sms["code"].asString)
        popup.findViewById<View>(R.id.tv_login).performClick()
        awaitMain { login.isFinishing }

        assertTrue(LoginUtils.isLogin())
        assertEquals("u1002", LoginUtils.getUserId())
        // A finished two-factor login also stores a password. The test checks only that it is
        // non-null.
        assertNotNull(LoginUtils.getPwd())
    }

    @Test fun aWrongSmsCodeKeepsTheUserLoggedOut() {
        val login = launch()
        login.fill("13800000002", "safe2fa99")
        login.binding.tvLogin.performClick()
        awaitMain { login.popup() != null }
        val popup = login.popup()!!
        popup.findViewById<EditText>(R.id.et_code).setText("000000")
        popup.findViewById<View>(R.id.tv_login).performClick()
        awaitMain { toastShown("验证码错误") }

        assertTrue(toastShown("验证码错误"))
        assertFalse(LoginUtils.isLogin())
        // After a rejected code, both the popup and the login screen stay open.
        assertTrue(popup.isShow)
        assertFalse(login.isFinishing)
    }
}
