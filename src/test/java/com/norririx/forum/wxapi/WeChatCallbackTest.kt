/*
 * Robolectric tests of the two WeChat callback activities: login answers go to WXEntryActivity and
 * payment answers to WXPayEntryActivity. fromWeChat builds an intent shaped like WeChat's reply,
 * and deliver creates the activity with it. The test then checks the EventBus events the activity
 * posted and that it is finishing. The test object registers on the default EventBus before each
 * test and unregisters after it, so events holds only that test's posts. Subscriber methods
 * default to running on the posting thread, so the events are in the list by the time create()
 * returns.
 */
package com.norririx.forum.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.brineno.guanhuaiclient.entity.WxPayCancel
import com.brineno.guanhuaiclient.entity.WxPayFail
import com.brineno.guanhuaiclient.entity.WxPaySuccess
import com.tencent.mm.opensdk.channel.a.a as Checksum
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat's answers reach the app's callback activities as WeChat sends them: IWXAPI.handleIntent. */
@RunWith(RobolectricTestRunner::class)
class WeChatCallbackTest {
    private val events = mutableListOf<Any>()

    /**
     * EventBus routes each event to the overload whose parameter type matches it.
     */
    @Subscribe fun on(e: TencentLoginEvent) { events += e }
    @Subscribe fun on(e: WxPaySuccess) { events += e }
    @Subscribe fun on(e: WxPayCancel) { events += e }
    @Subscribe fun on(e: WxPayFail) { events += e }

    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    /** The intent WeChat sends back: the response's bundle with WeChat's token and checksum. */
    private fun fromWeChat(command: Int, resp: BaseResp) = Intent().apply {
        val content = "weixin://sendresp?appid=WECHAT_APP_ID"
        // The response's fields go in as extras through its own toBundle.
        putExtras(Bundle().also { resp.toBundle(it) })
        putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // Tells the receiving activity which kind of response it holds: login or payment.
        putExtra("_wxapi_command_type", command)
        putExtra("_mmessage_content", content)
        putExtra("_mmessage_sdkVersion", 0x27000D00)
        putExtra("_mmessage_appPackage", "com.tencent.mm")
        // The checksum is computed from the same content, version and package put in the extras
        // above. Changing one of them without the others makes the intent fail the SDK's check.
        putExtra("_mmessage_checksum", Checksum.a(content, 0x27000D00, "com.tencent.mm"))
    }

    /**
     * Only create() runs, so the activity must handle the response and begin finishing in onCreate
     * alone.
     */
    private fun <T : Activity> deliver(type: Class<T>, command: Int, resp: BaseResp): T =
        Robolectric.buildActivity(type, fromWeChat(command, resp)).create().get()

    /**
     * Every login response carries the same code, which the success test expects back in the
     * event.
     */
    private fun auth(errCode: Int) = SendAuth.Resp().apply { this.errCode = errCode; code = "auth-code-1" }

    @Test fun loginSuccessPostsTheCodeAndFinishes() {
        val activity = deliver(WXEntryActivity::class.java, ConstantsAPI.COMMAND_SENDAUTH, auth(BaseResp.ErrCode.ERR_OK))
        // Exactly one event, equal field by field, is posted for a successful login.
        assertEquals(listOf<Any>(TencentLoginEvent(true, "auth-code-1", "3")), events)
        assertTrue(activity.isFinishing)
    }

    @Test fun cancelledOrFailedLoginPostsNothingAndFinishes() {
        for (code in listOf(BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED)) {
            val activity = deliver(WXEntryActivity::class.java, ConstantsAPI.COMMAND_SENDAUTH, auth(code))
            assertTrue(activity.isFinishing)
        }
        // Neither a cancelled nor a denied login posts anything.
        assertEquals(emptyList<Any>(), events)
    }

    @Test fun payResultBecomesSuccessCancelOrFail() {
        // These are ERR_OK, ERR_USER_CANCEL and ERR_COMM in BaseResp.ErrCode, in that order.
        for (code in listOf(0, -2, -1)) {
            val activity = deliver(WXPayEntryActivity::class.java, ConstantsAPI.COMMAND_PAY_BY_WX, PayResp().apply { errCode = code })
            assertTrue(activity.isFinishing)
        }
        // Only the event classes and their order are compared: 0 gives success, -2 cancel and -1
        // fail.
        assertEquals(listOf(WxPaySuccess::class, WxPayCancel::class, WxPayFail::class), events.map { it::class })
    }
}
