/*
 * Checks the profile editing screen against the stub server. A saved nickname must reach both the
 * server's user record and the locally stored login. An image returned from the picker must be
 * uploaded and become the avatar on both sides. Each test calls loginAs before launch, because the
 * screen fills its name field from the stored user.
 */
package com.dalrotia.client.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dalrotia.client.awaitMain
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.module_main.my.EditMyInfoActivity
import com.dalrotia.client.util.LoginUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditMyInfoActivityTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    private fun launch() = Robolectric.buildActivity(EditMyInfoActivity::class.java).setup().get()

    @Test fun changesTheNickname() {
        server.loginAs("u1001")
        val edit = launch()
        assertEquals("林小雨", edit.binding.etName.text.toString())
        edit.binding.etName.setText("雨后彩虹")
        edit.binding.tvSave.performClick()
        // Saving runs asynchronously, so the test waits for the screen to finish before it reads
        // the server and local state.
        awaitMain { edit.isFinishing }

        assertEquals("雨后彩虹", server.appUser("u1001")!!["sname"].asString)
        assertEquals("雨后彩虹", LoginUtils.userSname)
    }

    @Test fun uploadsAPickedImageAsTheAvatar() {
        server.loginAs("u1001")
        val edit = launch()
        edit.binding.ivAvatar.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        // The 256 bytes exist only to give the picker result a real, non-empty file to upload.
        val image = File(edit.cacheDir, "picked.png").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The wait ends once the server's uploadFile differs from the user's starting value,
        // meaning the upload and profile update have landed.
        awaitMain { server.appUser("u1001")!!["uploadFile"].asString != "files/app365/u1001-avatar.png" }

        val stored = server.data().getAsJsonArray("uploads").single().asJsonObject["fileName"].asString
        assertEquals(stored, server.appUser("u1001")!!["uploadFile"].asString)
        // The local avatar gets its own wait because it may change later than the server record.
        awaitMain { LoginUtils.getUserAvatar() == stored }
        assertTrue(LoginUtils.getUserAvatar() == stored)
    }
}
