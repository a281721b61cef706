package com.dalrotia.client.account

import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import stubserver.StubServer

/** A user of stubs/server/data/account.json, by id. */
fun StubServer.appUser(id: String): JsonObject? =
    data().getAsJsonArray("appUsers").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

/** Logs the user in as a finished login would have: a session on the server, the user stored here. */
fun StubServer.loginAs(id: String): String {
    val token = "tk-test-$id"
    data().getAsJsonArray("appSessions").add(JsonObject().apply {
        addProperty("token", token)
        addProperty("userId", id)
    })
    val user = appUser(id)!!
    LoginUtils.saveUserInfo(UserEntity(id = id, token = token, sname = user["sname"].asString,
        mobile = user["mobile"].asString, uploadFile = user["uploadFile"].asString, isFactor = user["isFactor"].asInt))
    return token
}

/** Whether a toast with this text was shown, a plain one or one of blankj's ToastUtils (a custom view). */
fun toastShown(text: String): Boolean = org.robolectric.shadows.ShadowToast.showedToast(text) ||
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts
        .any { text in textsOf(it.view) }

private fun textsOf(view: android.view.View?): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    else -> emptyList()
}

/** The activity the app starts next, once it has been started. */
fun nextStarted(): android.content.Intent? {
    var started: android.content.Intent? = null
    com.dalrotia.client.awaitMain {
        started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        started != null
    }
    return started
}
