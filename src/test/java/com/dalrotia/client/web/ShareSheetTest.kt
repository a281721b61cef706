/*
 * Tests CommonSharePop, the share sheet, shown through XPopup on a bare activity for a news link
 * of item 3001. sheet() builds and shows one, optionally with the block row for user u1002, and
 * each test clicks one entry and checks the clipboard, the started share intent, whether the sheet
 * closed, or what the stub server stored. Shared links get an appId=365 query parameter unless
 * they already carry an appId. The block tests need login(server) first, since the stored block
 * names the signed-in user.
 */
package com.dalrotia.client.web

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatActivity
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.lxj.xpopup.XPopup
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
class ShareSheetTest {
    private val server = startStubServer()
    /**
     * A getter, so the application is read at each use rather than once at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun stop() = stopStubServer(server)

    private fun sheet(url: String = "https://h5.client.example/news/detail?contId=3001&dataObjId=1", black: Boolean = false): CommonSharePop {
        val pop = XPopup.Builder(screen).asCustom(
            CommonSharePop(screen, url, "城市书房开放夜读", "", "", "3001", "1", blackUserId = "u1002", isShowBlack = black)
        ) as CommonSharePop
        pop.show()
        return pop
    }

    @Test fun copyLinkPutsTheLinkWithTheAppIdOnTheClipboard() {
        val pop = sheet()
        pop.findViewById<android.view.View>(R.id.tv_copy_link).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The URL already has a query, so "&appId=365" is appended; copying also closes the sheet.
        assertEquals("https://h5.client.example/news/detail?contId=3001&dataObjId=1&appId=365", clip.getItemAt(0).text.toString())
        assertFalse(pop.isShow)
    }

    @Test fun aLinkWithoutQueryGetsTheAppIdAsItsQueryAndOneWithAnAppIdStaysAsItIs() {
        // With no query in the URL, the app id is joined with "?" instead of "&".
        sheet("https://h5.client.example/about").findViewById<android.view.View>(R.id.tv_copy_link).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.client.example/about?appId=365", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // An existing appId is kept as given, neither replaced nor added a second time.
        sheet("https://h5.client.example/a?appId=7").findViewById<android.view.View>(R.id.tv_copy_link).performClick()
        assertEquals("https://h5.client.example/a?appId=7", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test fun aQqShareGoesToTheQqAppWithTheLink() {
        // Registering a package named com.tencent.mobileqq with the shadow package manager makes
        // QQ count as installed, so the share goes out as an ACTION_SEND intent aimed at that
        // package.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        sheet().findViewById<android.view.View>(R.id.tv_qq_hy).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mobileqq", share.`package`)
        // The shared targetUrl carries the same appId as the copied link.
        assertEquals("https://h5.client.example/news/detail?contId=3001&dataObjId=1&appId=365", share.getStringExtra("targetUrl"))
        assertEquals("城市书房开放夜读", share.getStringExtra("title"))
    }

    @Test fun withoutQqOrWeChatNothingIsSent() {
        // No QQ or WeChat package is installed here, so none of the three entries starts anything;
        // each click uses a fresh sheet.
        sheet().findViewById<android.view.View>(R.id.tv_qq_hy).performClick()
        sheet().findViewById<android.view.View>(R.id.tv_wx_hy).performClick()
        sheet().findViewById<android.view.View>(R.id.tv_wx_pyq).performClick()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test fun reportingALinkWithItsContentIdLastClosesTheSheet() {
        // Here contId comes after dataObjId; the assertion covers only that the sheet closes after
        // the report entry.
        val pop = sheet("https://h5.client.example/news/detail?dataObjId=1&contId=3001")
        pop.findViewById<android.view.View>(R.id.tv_report).performClick()
        assertFalse(pop.isShow)
    }

    @Test fun blockingAUserAsksFirstThenTheServerStoresTheBlock() {
        login(server)
        val pop = sheet(black = true)
        pop.findViewById<android.view.View>(R.id.ll_black).performClick()
        // Blocking asks first in an OrderHistoryPop, and only its "继续拉黑" button sends the block.
        val ask = screen.popup()
        assertTrue(ask is OrderHistoryPop)
        ask!!.text("继续拉黑")!!.performClick()
        awaitMain { server.stored("blackUsers").isNotEmpty() }
        val block = server.stored("blackUsers").single()
        assertEquals("u1002", block["blackUserId"].asString)
        // The stored block pairs the user given to the sheet with the signed-in user u1001.
        assertEquals("u1001", block["userId"].asString)
    }

    @Test fun cancellingTheBlockStoresNothing() {
        login(server)
        sheet(black = true).findViewById<android.view.View>(R.id.ll_black).performClick()
        // "取消" closes the question without a request, so the server stores nothing.
        screen.popup()!!.text("取消")!!.performClick()
        assertFalse(screen.popup() is OrderHistoryPop)
        assertTrue(server.stored("blackUsers").isEmpty())
    }

    @Test fun theBlockRowShowsOnlyWhenAskedFor() {
        // Without isShowBlack the default false leaves ll_black hidden.
        assertFalse(sheet().findViewById<android.view.View>(R.id.ll_black).isShown)
    }
}
