/*
 * Drives OutLinkActivity, the in-app browser, against the stub server. open() starts it with
 * string extras such as linkUrl, title and the review fields, and the tests then work through its
 * WebView shadow: the client's decisions on which links to intercept, the JavaScript bridges
 * registered as "onewsLottery", "lottery" and "android", and what the screen does on resume after
 * a login or a transfer. Server effects are read back with stored(...), toasts with ShadowToast
 * and popups with popup(). The review tests pass isReview, statusFlag and proInsId and check which
 * buttons show, the stored decision and the result the screen finishes with.
 */
package com.dalrotia.client.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.login.PasswordLoginActivity
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_out.OutLinkActivity
import com.dalrotia.client.ui.popup.page.ReviewNoPassPop
import com.dalrotia.client.ui.popup.page.ToastPop
import com.dalrotia.client.ui.popup.share.CommonSharePop
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val server = startStubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This link already has a query, so the token is later appended with "&", unlike the plain
     * link in the second login test.
     */
    private val link = "https://h5.client.example/lottery?id=8"

    @After fun stop() = stopStubServer(server)

    private fun open(vararg extras: Pair<String, String>): ActivityController<OutLinkActivity> {
        val intent = Intent(app, OutLinkActivity::class.java)
        // Every extra is put as a String, so flags such as "isReview" arrive as text.
        extras.forEach { intent.putExtra(it.first, it.second) }
        // setup() takes the activity through create, start and resume, so the link is loaded and
        // the bridges are registered once open() returns.
        return Robolectric.buildActivity(OutLinkActivity::class.java, intent).setup()
    }

    private fun OutLinkActivity.webView() = findViewById<WebView>(R.id.webview)

    private fun OutLinkActivity.client() = shadowOf(webView()).webViewClient

    @Test fun opensTheLinkUnderItsTitleAndTheShareButtonShowsTheShareSheet() {
        val screen = open("linkUrl" to link, "title" to "幸运抽奖").get()
        assertEquals(link, shadowOf(screen.webView()).lastLoadedUrl)
        assertEquals("幸运抽奖", screen.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        screen.findViewById<android.view.View>(R.id.ll_more).performClick()
        assertTrue(screen.popup() is CommonSharePop)
        // The share button opens the same CommonSharePop that ShareSheetTest covers, with its copy
        // entry.
        assertNotNull(screen.popup()!!.text("复制链接"))
    }

    @Test fun aLinkToAnotherHostIsLoadedOnlyOnceTheUserAgrees() {
        val screen = open("linkUrl" to link).get()
        assertFalse(screen.client().shouldOverrideUrlLoading(screen.webView(), "https://h5.client.example/next"))

        assertTrue(screen.client().shouldOverrideUrlLoading(screen.webView(), "https://shop.other.example/item"))
        val ask = screen.popup()
        assertTrue(ask is NormalConfirmPopup)
        assertNotNull(ask!!.text("您将访问第三方网站，是否继续？"))
        ask.text("确定")!!.performClick()
        assertEquals("https://shop.other.example/item", shadowOf(screen.webView()).lastLoadedUrl)
        // Once the user has agreed, the client stops intercepting other hosts, so this link loads
        // without another question.
        assertFalse(screen.client().shouldOverrideUrlLoading(screen.webView(), "https://third.other.example/"))
    }

    @Test fun aLinkThatIsNoWebPageGoesToTheSystem() {
        val screen = open("linkUrl" to link).get()
        // A tel: link is taken by the client and handed to the system as an ACTION_VIEW intent
        // with the same URI.
        assertTrue(screen.client().shouldOverrideUrlLoading(screen.webView(), "tel:10086"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(Uri.parse("tel:10086"), next.data)
    }

    @Test fun thePageLoginBridgeOpensTheLoginAndReloadsThePageWithTheToken() {
        val controller = open("linkUrl" to link)
        val screen = controller.get()
        // The bridge registered under "onewsLottery" is fetched and called directly, as the page's
        // script would call it.
        val bridge = shadowOf(screen.webView()).getJavascriptInterface("onewsLottery") as OutLinkActivity.WebAppInterface
        bridge.login()
        // Idling the main looper runs whatever the bridge queued there, so the started login
        // activity can be checked next.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        login(server)
        // pause then resume drives onResume, where the screen sees the new session and reloads the
        // link with the token appended.
        controller.pause().resume()
        assertEquals("$link&token=tk-web", shadowOf(screen.webView()).lastLoadedUrl)
    }

    @Test fun aLinkWithoutQueryIsReloadedWithTheTokenAsItsQuery() {
        val plain = "https://h5.client.example/lottery"
        val controller = open("linkUrl" to plain)
        val screen = controller.get()
        (shadowOf(screen.webView()).getJavascriptInterface("onewsLottery") as OutLinkActivity.WebAppInterface).login()
        shadowOf(Looper.getMainLooper()).idle()

        login(server)
        controller.pause().resume()
        // The plain link has no query, so the token becomes its query with "?".
        assertEquals("$plain?token=tk-web", shadowOf(screen.webView()).lastLoadedUrl)
    }

    @Test fun theAwardBridgeAsksTheServerForTheTransferAndTheResultQueryShowsItsState() {
        login(server)
        val controller = open("linkUrl" to link)
        val screen = controller.get()
        val bridge = shadowOf(screen.webView()).getJavascriptInterface("lottery") as OutLinkActivity.AndroidJsInterface
        // Asks for award type 2, item 7; the server records one transfer with typeId 7 and the
        // request ends in the "请升级微信版本" toast here.
        bridge.awardParams("""{"type":2,"typeId":7}""")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        val transfer = server.stored("transfers").single()
        assertEquals(7, transfer["typeId"].asInt)
        assertEquals("请升级微信版本", ShadowToast.getTextOfLatestToast())

        screen.fromWX = true
        // fromWX and outBillNo are set by hand as if the user came back from WeChat for this
        // transfer, so the next resume queries the transfer's state and shows it in a toast.
        screen.outBillNo = transfer["outBillNo"].asString
        controller.pause().resume()
        awaitMain { ShadowToast.getTextOfLatestToast() != "请升级微信版本" }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("待收款用户确认"))
    }

    @Test fun aSecondClaimOfTheSameAwardIsRefused() {
        login(server)
        val screen = open("linkUrl" to link).get()
        val bridge = shadowOf(screen.webView()).getJavascriptInterface("lottery") as OutLinkActivity.AndroidJsInterface
        bridge.awardParams("""{"type":2,"typeId":7}""")
        // Waits until the first transfer exists on the server and its toast has shown, so the
        // second claim is sent only after the first is done.
        awaitMain { server.stored("transfers").isNotEmpty() && ShadowToast.getTextOfLatestToast() == "请升级微信版本" }
        bridge.awardParams("""{"type":2,"typeId":7}""")
        awaitMain { ShadowToast.getTextOfLatestToast() == "该奖品已领取" }
        assertEquals("该奖品已领取", ShadowToast.getTextOfLatestToast())
        // The refused claim stores nothing, leaving a single transfer.
        assertEquals(1, server.stored("transfers").size)
    }

    @Test fun theScanBridgeAsksForTheCameraAndAScanResultGoesToThePage() {
        val screen = open("linkUrl" to link).get()
        val bridge = shadowOf(screen.webView()).getJavascriptInterface("android") as OutLinkActivity.WebAppInterface2
        bridge.openAppScanQRCode()
        // The scan bridge first asks for camera permission in a popup, which this test leaves
        // unanswered.
        awaitMain { screen.popup() != null }
        assertNotNull(screen.popup()!!.text("扫一扫功能需要访问相机功能，是否同意申请权限？"))

        // A CameraScanResult on the default EventBus reaches the page by loading a javascript: URL
        // that calls toH5ScanResult with the scanned code.
        EventBus.getDefault().post(CameraScanResult("code-42"))
        assertEquals("javascript:toH5ScanResult(\"code-42\")", shadowOf(screen.webView()).lastLoadedUrl)
    }

    @Test fun inReviewTheApproveButtonAsksForAnOpinionAndSubmitsTheReview() {
        // With isReview "true" and statusFlag "0" the review title and both review buttons are
        // shown.
        val screen = open("linkUrl" to link, "isReview" to "true", "statusFlag" to "0", "contId" to "501", "dataObjId" to "2", "proInsId" to "PI-501").get()
        assertTrue(screen.findViewById<android.view.View>(R.id.title_review).isShown)
        screen.findViewById<android.view.View>(R.id.top_custom_button_1).performClick()
        val ask = screen.popup()
        assertTrue(ask is ReviewNoPassPop)
        ask!!.findViewById<EditText>(R.id.et_content).setText("内容属实")
        // Submitting stores a decision with isApprove "true" and the typed opinion; after that the
        // screen finishes with result code 4098.
        ask.text("提交")!!.performClick()

        awaitMain { screen.isFinishing }
        assertEquals(4098, shadowOf(screen).resultCode)
        val result = server.stored("proInsDecisions").single()
        assertEquals("true", result["isApprove"].asString)
        assertEquals("内容属实", result["content"].asString)
    }

    @Test fun aReviewTheServerRefusesShowsItsReasonAndTheScreenStays() {
        // For proInsId "PI-0" the stub server refuses the decision, and its message "审核流程不存在" is
        // shown in a ToastPop.
        val screen = open("linkUrl" to link, "isReview" to "true", "statusFlag" to "0", "contId" to "501", "dataObjId" to "2", "proInsId" to "PI-0").get()
        screen.findViewById<android.view.View>(R.id.top_custom_button_2).performClick()
        // The opinion popup is submitted with no text; after the refusal the screen stays open and
        // nothing is stored.
        screen.popup()!!.text("提交")!!.performClick()
        awaitMain { screen.popup() is ToastPop }
        assertEquals("审核流程不存在", screen.popup()!!.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        assertFalse(screen.isFinishing)
        assertTrue(server.stored("proInsDecisions").isEmpty())
    }

    @Test fun theReviewButtonsAreHiddenForReviewedContent() {
        // statusFlag "1" leaves the review buttons hidden.
        val screen = open("linkUrl" to link, "isReview" to "true", "statusFlag" to "1").get()
        assertFalse(screen.findViewById<android.view.View>(R.id.top_custom_button_1).isShown)
    }

    @Test fun theRouteOpensTheScreen() {
        val postcard = ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
        // LogisticsCenter.completion resolves the path into the postcard's destination without
        // navigating, so the test checks the route mapping alone.
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard)
        assertEquals(OutLinkActivity::class.java, postcard.destination)
    }
}
