package com.dalrotia.client.web

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Logs user u1001 (林小雨) in: a session on the stub server and its token in the app's preferences. */
fun login(server: StubServer) {
    val session = JsonObject().apply {
        addProperty("token", "tk-web")
        addProperty("userId", "u1001")
    }
    server.data().getAsJsonArray("appSessions").add(session)
    RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
        .putString("token", "tk-web").putString("userId", "u1001").commit()
}

/** The popup shown last on the activity, or null. */
fun Activity.popup(): BasePopupView? {
    val content = findViewById<ViewGroup>(android.R.id.content)
    return (content.childCount - 1 downTo 0).map { content.getChildAt(it) }.firstOrNull { it is BasePopupView } as BasePopupView?
}

/** The first shown text view under the view whose text is text. */
fun View.text(text: String): TextView? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).text(text) }
    else -> null
}

fun StubServer.stored(list: String): List<JsonObject> = data().getAsJsonArray(list)?.map { it.asJsonObject }.orEmpty()
