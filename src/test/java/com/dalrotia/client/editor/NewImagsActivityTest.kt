/*
 * Robolectric tests of the picture-set editor, run against a stub server. One test walks the whole
 * flow: title, topic, keyword, cover, then two picture rows that each get a caption. It then
 * checks the single stored content and its review. The other test checks that submitting without a
 * cover sends nothing. Uploads are counted in order: the cover is upload 1 and the rows are
 * uploads 2 and 3, so files[0], files[1] and files[2] belong to the cover, row 0 and row 1.
 */
package com.dalrotia.client.editor

import android.view.View
import android.widget.EditText
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.field
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_province.cb.NewImagsActivity
import com.dalrotia.client.widget.SelectImageLayoutNoUCropNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewImagsActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    @Test fun aPictureSetIsSavedWithEachPictureAndItsCaption() {
        // The session and the permissions are set up first, because the uploads later in this test
        // need them.
        signedInWithPermissions(server)
        val activity = Robolectric.buildActivity(NewImagsActivity::class.java, editorIntent(NewImagsActivity::class.java)).setup().get()
        val b = activity.getBinding()
        assertEquals("新增图集稿", b.topTitle.title.text.toString())
        b.titleEt.setText("丰收节里的村庄")
        checkAndConfirm(openDialog(b.topic), "乡村振兴")
        checkAndConfirm(openDialog(b.word), "乡村")
        chooseOneCover(activity, b.addPicBg, server, pictureFile("set-cover.png"))
        // two rows: each picks its picture (uploaded at once) and gets a caption
        b.addExpenseDetailButton.performClick()
        assertEquals(2, b.imgList.childCount)
        for (row in 0..1) {
            val item = b.imgList.getChildAt(row)
            item.findViewById<EditText>(R.id.et_intro).setText("第${row + 1}张")
            val picker = item.findViewById<SelectImageLayoutNoUCropNew>(R.id.select_image)
            // The picker's last child is its add tile; tapping it starts the gallery request,
            // which answerPicker then answers with this row's file.
            picker.getChildAt(picker.childCount - 1).performClick()
            answerPicker(activity, pictureFile("row$row.png"))
            // The count is 2 + row, so row 0 waits for upload 2 and row 1 for upload 3. Each is
            // matched against that row's imgUrl in costList, so one row's picture is in before the
            // next row starts.
            awaitUploads(server, 2 + row) { (activity.field("costList") as List<*>)[row]!!.field("imgUrl") }
            // Once a picture is in, the row's add tile is hidden.
            assertEquals(View.GONE, picker.getChildAt(picker.childCount - 1).visibility)
        }

        b.btnSubmit.performClick()
        // Saving finishes asynchronously, so the test waits for the activity to finish before it
        // reads the server.
        awaitMain { activity.isFinishing }

        val content = server.list("editorContents").single()
        val request = content["request"].asJsonObject
        val files = server.list("uploads").map { it["fileName"].asString }
        // The picture-set editor stores contentType 2. The sibling tests expect 1 for articles and
        // 3 for videos.
        assertEquals(2, content["contentType"].asInt)
        assertEquals("丰收节里的村庄", request["title"].asString)
        assertEquals("乡村", request["keywords"].asString)
        // files[0] is the cover because chooseOneCover ran before either row uploaded.
        assertEquals(files[0], request["coverImgUrl"].asString)
        val pictures = request["imgList"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(files[1], files[2]), pictures.map { it["imgUrl"].asString })
        assertEquals(listOf("第1张", "第2张"), pictures.map { it["introduce"].asString })
        assertEquals("approved", server.list("editorReviews").single()["status"].asString)
        assertTrue("提交成功" in toasts())
    }

    /**
     * Nobody signs in here. The missing-cover check stops the submit before anything reaches the
     * server, so only the toast and the empty editorContents list are checked.
     */
    @Test fun withoutACoverNothingIsSent() {
        val activity = Robolectric.buildActivity(NewImagsActivity::class.java, editorIntent(NewImagsActivity::class.java)).setup().get()
        val b = activity.getBinding()
        b.titleEt.setText("丰收节里的村庄")
        b.btnSubmit.performClick()
        assertTrue("请选择封面图" in toasts())
        assertTrue(server.list("editorContents").isEmpty())
    }
}
