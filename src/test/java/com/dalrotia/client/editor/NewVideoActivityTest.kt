/*
 * Tests the video editor end to end against the stub server. The cover and a 2048-byte video are
 * uploaded, in that order, as uploads 1 and 2. The audit switch is turned on before submitting.
 * The saved content is then checked to be in review, with a pending review record. It must also
 * appear in the workbench's to-approve list as a row with the same id.
 */
package com.dalrotia.client.editor

import androidx.appcompat.app.AlertDialog
import com.dalrotia.client.awaitMain
import com.dalrotia.client.field
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_province.cb.NewVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewVideoActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    @Test fun aVideoIsUploadedSavedAndSentToReviewWhereTheWorkbenchListsIt() {
        signedInWithPermissions(server)
        val activity = Robolectric.buildActivity(NewVideoActivity::class.java, editorIntent(NewVideoActivity::class.java)).setup().get()
        val b = activity.getBinding()
        assertEquals("新增视频稿", b.topTitle.title.text.toString())
        b.titleEt.setText("江畔新城夜景")
        b.etIntro.setText("航拍三分钟")
        checkAndConfirm(openDialog(b.columnText), "民生")
        checkAndConfirm(openDialog(b.word), "民生")
        chooseOneCover(activity, b.addPicBg, server, pictureFile("video-cover.png"))
        // the video, from the gallery
        val video = File(activity.cacheDir, "night.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        (openDialog(b.btnUpload) as AlertDialog).listView.performItemClick(null, 0, 0)
        // The source dialog's first item is the gallery; answerPicker hands the video file to it.
        answerPicker(activity, video)
        // Submitting waits until upload 2's file name is in the activity's videoUrl field.
        awaitUploads(server, 2) { activity.field("videoUrl") }
        // With the switch on, the request carries approveSwitch 1 and the content is stored as
        // reviewing with a pending review. In the other editor tests the switch stays off and the
        // content ends up approved.
        b.auditSwitch.isChecked = true

        b.btnSubmit.performClick()
        awaitMain { activity.isFinishing }

        val content = server.list("editorContents").single()
        val request = content["request"].asJsonObject
        assertEquals(3, content["contentType"].asInt)
        assertEquals(server.list("uploads")[1]["fileName"].asString, request["videoUrl"].asString)
        // videoSize must equal the byte length of the written file, 2048.
        assertEquals(2048, request["videoSize"].asInt)
        assertEquals("航拍三分钟", request["videoSummary"].asString)
        assertEquals(1, request["approveSwitch"].asInt)
        assertEquals("reviewing", content["status"].asString)
        val review = server.list("editorReviews").single()
        assertEquals("pending", review["status"].asString)
        assertEquals(3, review["contentType"].asInt)
        // the workbench's to-approve list now holds it as a video
        val row = server.list("provinceReviewContents").single { it["id"] == content["id"] }
        // The to-approve row is picked by the stored content's id; single() fails if none or
        // several match.
        assertEquals(2, row["dataObjId"].asInt)
        assertEquals("江畔新城夜景", row["title"].asString)
        assertTrue("提交成功" in toasts())
    }
}
