package com.dalrotia.client

import android.os.Looper
import com.dalrotia.client.http.RxPanda
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Starts the stub backend for one test and points the app's base URLs at it. Robolectric keeps
 * statics from test to test: earlier tests' screens, still subscribed to the app-wide EventBus,
 * would answer this test's events against this server, so they are let go first.
 */
fun startStubServer(): StubServer {
    val bus = EventBus.getDefault()
    val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
    (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
    bus.removeAllStickyEvents()
    if (RxJavaPlugins.getScheduleHandler() == null) {
        RxJavaPlugins.setScheduleHandler { task ->
            val test = testsEnded.get()
            Runnable { if (testsEnded.get() == test) task.run() }
        }
    }
    return StubServer.start(0).also { System.setProperty(RxPanda.SERVER_PROPERTY, it.baseUrl()) }
}

/** Counts the ended tests: Rx work scheduled in a test that has ended is dropped, not run. */
private val testsEnded = AtomicInteger()

/**
 * Ends a test's use of the stub backend. An answer that comes in after its test would otherwise
 * reach the main looper while Robolectric sets up the next test, before that test has an
 * application, and fail it there.
 */
fun stopStubServer(server: StubServer) {
    testsEnded.incrementAndGet()
    server.stop()
}

/** Runs the main looper, where request results arrive, until done() or twenty seconds have passed. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A private field of a screen, where it keeps what the server answered. */
fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
