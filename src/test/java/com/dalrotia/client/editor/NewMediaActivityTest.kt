/*
 * Tests for the article editor. The main test opens the editor the way the workbench add menu does
 * and fills in title, summary, body, columns, topic, keywords, cover and share image. It then
 * checks the stored content, the column and topic ids, and the approved review. A second test adds
 * a new keyword through the keyword dialog and picks it from the list that reopens.
 * openFromWorkbench drives the real host screen, so the editor's extras come from CbFragment
 * rather than from editorIntent. The cover is upload 1 and the share image is upload 2.
 */
package com.dalrotia.client.editor

import android.view.View
import android.webkit.WebView
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.field
import com.dalrotia.client.databinding.CbFragmentBinding
import com.dalrotia.client.databinding.FragmentListBinding
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_province.ProvinceMainActivity
import com.dalrotia.client.ui.module_province.cb.CbFragment
import com.dalrotia.client.ui.module_province.cb.CbListFragment
import com.dalrotia.client.ui.module_province.cb.NewMediaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewMediaActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    /** The article editor as the workbench's add menu (新媒体) opens it. */
    private fun openFromWorkbench(): NewMediaActivity {
        // The host is built with no intent. It must hold exactly one CbFragment, or single()
        // throws.
        val host = Robolectric.buildActivity(ProvinceMainActivity::class.java).setup().get()
        val cb = host.supportFragmentManager.fragments.filterIsInstance<CbFragment>().single()
        // The add menu is tapped only once the first list page's adapter has data. While the page
        // or its view does not exist yet, runCatching turns the failure into false, so awaitMain
        // keeps polling instead of throwing.
        awaitMain {
            runCatching {
                val page = cb.childFragmentManager.fragments.filterIsInstance<CbListFragment>().first()
                @Suppress("UNCHECKED_CAST")
                (FragmentListBinding.bind(page.requireView()).recyclerView.adapter as BaseQuickAdapter<BaseWidgetData, *>).data.isNotEmpty()
            }.getOrDefault(false)
        }
        val menu = openDialog(CbFragmentBinding.bind(cb.requireView()).addArticle)
        menu.findViewById<View>(R.id.wen1).performClick()
        // The menu starts the editor through the application context, so the started intent is
        // read from the application's shadow, not from the host activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewMediaActivity::class.java.name, intent.component!!.className)
        // Building from that exact intent keeps whatever extras CbFragment put on it.
        return Robolectric.buildActivity(NewMediaActivity::class.java, intent).setup().get()
    }

    @Test fun anArticleIsSavedWithItsCoverColumnsTopicAndKeywordsAndApprovedByItsAuthor() {
        signedInWithPermissions(server)
        val activity = openFromWorkbench()
        val b = activity.getBinding()
        assertEquals("新增新媒体稿", b.topTitle.title.text.toString())

        b.titleEt.setText("秋粮收购全面展开")
        b.shortInfo.setText("各地收购点排起长队")
        // The editor page reports its HTML as the rich editor's script does, through a callback URL
        val html = "<p>今年秋粮<b>丰收</b></p>"
        // The HTML is URL-encoded so that the callback URL carries it intact. Later,
        // articleDetails must equal the original, undecoded-looking html string exactly.
        shadowOf(b.editor as WebView).webViewClient.shouldOverrideUrlLoading(b.editor, "re-callback://" + URLEncoder.encode(html, "UTF-8"))
        // Two picked columns show joined by a comma. The server gets their ids in the same order,
        // c1,c11, inside one section.
        checkAndConfirm(openDialog(b.columnText), "要闻", "省内要闻")
        checkAndConfirm(openDialog(b.topic), "秋收专题")
        checkAndConfirm(openDialog(b.word), "秋收", "乡村")
        assertEquals("要闻,省内要闻", b.columnText.text.toString())
        assertEquals("秋收专题", b.topic.text.toString())
        assertEquals("秋收,乡村", b.word.text.toString())
        // chooseOneCover makes the first upload and the share image makes the second. That is why
        // destructuring the uploads yields cover first, then share.
        chooseOneCover(activity, b.addPicBg, server, pictureFile("cover.png"))
        // A one-image cover leaves exactly one child in imgBg.
        assertEquals(1, b.imgBg.childCount)
        // the share image: picked, cropped square, uploaded
        b.selectWxImage.performClick()
        answerPicker(activity, pictureFile("share.png"))
        crop(activity)
        // The share image counts only once upload 2's file name shows up in the activity's
        // shareImage field.
        awaitUploads(server, 2) { activity.field("shareImage") }

        b.btnSubmit.performClick()
        // Waiting for the activity to finish is not enough on its own. The test also waits until
        // the stored content carries topicNames, which shows the topic part of the save has
        // reached the server.
        awaitMain { activity.isFinishing && server.list("editorContents").firstOrNull()?.has("topicNames") == true }

        val content = server.list("editorContents").single()
        val request = content["request"].asJsonObject
        val (cover, share) = server.list("uploads").map { it["fileName"].asString }
        assertEquals(1, content["contentType"].asInt)
        assertEquals("秋粮收购全面展开", request["title"].asString)
        assertEquals(html, request["articleDetails"].asString)
        assertEquals("各地收购点排起长队", request["summary"].asString)
        assertEquals("秋收,乡村", request["keywords"].asString)
        // "2" is the coverType the server receives after the one-image cover choice made above.
        assertEquals("2", request["coverType"].asString)
        assertEquals(cover, request["coverImgUrl"].asString)
        assertEquals(share, request["shareOfficialImage"].asString)
        assertEquals("秋收专题", request["typeTitle"].asString)
        assertEquals("365", content["appId"].asString)
        val section = content["sections"].asJsonArray.single().asJsonObject
        assertEquals("要闻,省内要闻", section["contentsectionName"].asString)
        assertEquals("c1,c11", section["contentsectionId"].asString)
        // The topic reaches the server twice: as its id in topicIds, and by name in the request's
        // typeTitle.
        assertEquals("s1", content["topicIds"].asString)
        assertEquals("approved", content["status"].asString)
        val review = server.list("editorReviews").single()
        assertEquals("approved", review["status"].asString)
        // The review carries the officialId taken from the intent that CbFragment built.
        assertEquals(71, review["officialId"].asInt)
        assertTrue("提交成功" in toasts())
    }

    @Test fun aNewKeywordIsStoredAndTheListReopensWithIt() {
        // This editor is built straight from editorIntent, with no sign-in; adding a keyword needs
        // neither.
        val activity = Robolectric.buildActivity(NewMediaActivity::class.java, editorIntent(NewMediaActivity::class.java)).setup().get()
        val list = openDialog(activity.getBinding().word)
        val add = openDialog(list.findViewById(R.id.add))
        add.findViewById<android.widget.EditText>(R.id.op_edi).setText("丰收节")
        // Confirming the add dialog stores the keyword and opens a fresh list dialog, which
        // openDialog returns. By then the first list dialog and the add dialog are both closed.
        val reopened = openDialog(add.findViewById(R.id.btn_confirm))
        assertEquals("丰收节", server.list("editorKeywords").last()["keyName"].asString)
        assertTrue(!list.isShowing && !add.isShowing)
        // The stored keyword shows up as a row in the reopened list, and picking it fills the word
        // field.
        checkAndConfirm(reopened, "丰收节")
        assertEquals("丰收节", activity.getBinding().word.text.toString())
    }
}
