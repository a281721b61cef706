package com.dalrotia.client

import android.os.Looper
import com.dalrotia.client.http.RxPanda
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stub backend for one test and points the app's base URLs at it. */
fun startStubServer(): StubServer =
    StubServer.start(0).also { System.setProperty(RxPanda.SERVER_PROPERTY, it.baseUrl()) }

/** Runs the main looper, where request results arrive, until done() or twenty seconds have passed. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
