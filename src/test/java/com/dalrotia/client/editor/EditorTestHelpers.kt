package com.dalrotia.client.editor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.field
import com.dalrotia.client.ui.module_province.cb.CropImageActivity
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/** What CbFragment hands an editor for the province platform of stubs/server/data/province.json. */
fun editorIntent(cls: Class<out Activity>): Intent = Intent(RuntimeEnvironment.getApplication(), cls)
    .putExtra("cbToken", "cb-token-365").putExtra("baseUrl", "https://cb.example")
    .putExtra("appId", "365").putExtra("officialId", 71)

/** User u1001 signed in to the app (uploads need it) with the media and camera permissions granted. */
fun signedInWithPermissions(server: StubServer) {
    server.data().getAsJsonArray("appSessions").add(JsonObject().apply {
        addProperty("token", "tk-editor")
        addProperty("userId", "u1001")
    })
    RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
        .putString("token", "tk-editor").putString("userId", "u1001").commit()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
}

fun StubServer.list(name: String): List<JsonObject> = data().getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

/** Taps view and waits for the dialog it opens (after a server answer, if any). */
fun openDialog(view: View): Dialog {
    val before = ShadowDialog.getLatestDialog()
    view.performClick()
    awaitMain { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
    return ShadowDialog.getLatestDialog()
}

/** In a picker dialog (columns, topics, keywords): checks the rows with these texts, then confirms. */
fun checkAndConfirm(dialog: Dialog, vararg texts: String) {
    val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 720, 4000)
    val boxes = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox }
    texts.forEach { text -> boxes.single { it.text == text }.performClick() }
    dialog.findViewById<Button>(R.id.confirm).performClick()
}

/** A small picture file, as the gallery would hand one over. */
fun pictureFile(name: String): File {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Answers the picker the activity started last with the file. */
fun answerPicker(activity: Activity, file: File) {
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** Runs the crop screen the activity started last, confirms it and hands its result back. */
fun crop(activity: Activity) {
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEqualsClass(CropImageActivity::class.java, request.intent)
    val cropScreen = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
    val content = cropScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    (content.getChildAt(1) as Button).performClick()
    val result = shadowOf(cropScreen).resultIntent
    shadowOf(activity).receiveResult(request.intent, shadowOf(cropScreen).resultCode, result)
}

private fun assertEqualsClass(cls: Class<*>, intent: Intent) =
    org.junit.Assert.assertEquals(cls.name, intent.component?.className)

/**
 * The cover dialog behind addPicBg: one image, picked from the gallery, cropped, confirmed; waits
 * for its upload.
 */
fun chooseOneCover(activity: Activity, addPicBg: View, server: StubServer, file: File) {
    val uploads = server.list("uploads").size
    val dialog = openDialog(addPicBg) as AlertDialog
    dialog.findViewById<View>(R.id.rbOneImage)!!.performClick()
    val source = openDialog(dialog.findViewById(R.id.selectImageButton)!!) as AlertDialog
    source.listView.performItemClick(null, 0, 0)
    answerPicker(activity, file)
    crop(activity)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    awaitUploads(server, uploads + 1) { activity.field("coverImgUrlStr") }
}

/** The texts of the toasts shown so far. */
fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
    .mapNotNull { (it.view as? android.widget.TextView)?.text?.toString() } +
    listOfNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

/**
 * Waits until the server holds count uploads and the app has taken in the last answer (the server
 * stores an upload before it answers): record reads the screen's own note of its uploaded files.
 */
fun awaitUploads(server: StubServer, count: Int, record: () -> Any?) = awaitMain {
    server.list("uploads").size >= count &&
        server.list("uploads")[count - 1].get("fileName").asString in record().toString()
}
