package com.dalrotia.client.videolist

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Logs user u1001 in: a session on the stub server and its token in the app's preferences. */
fun login(server: StubServer) {
    server.data().getAsJsonArray("appSessions").add(JsonObject().apply {
        addProperty("token", "tk-videolist")
        addProperty("userId", "u1001")
    })
    RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
        .putString("token", "tk-videolist").putString("userId", "u1001").commit()
}

/** Lets the screen run frame by frame (layout, scrolling, answers) until done() or 200 frames have passed. */
fun frames(done: () -> Boolean) {
    var frames = 0
    while (!done() && frames++ < 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}

/** The popup shown last on the activity, or null. */
fun Activity.popup(): BasePopupView? {
    val content = findViewById<ViewGroup>(android.R.id.content)
    return (content.childCount - 1 downTo 0).map { content.getChildAt(it) }.firstOrNull { it is BasePopupView } as BasePopupView?
}

/** Types into the input popup shown last and confirms it. */
fun Activity.answer(text: String) {
    val input = popup() as InputConfirmPopupView
    input.editText.setText(text)
    input.confirmTextView.performClick()
}

fun StubServer.stored(list: String): List<JsonObject> = data().getAsJsonArray(list)?.map { it.asJsonObject }.orEmpty()
