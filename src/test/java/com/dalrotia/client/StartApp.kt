package com.dalrotia.client

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): the app under Robolectric against the stub backend. Opens the
 * launcher (-Dconsent=true accepts the first run's privacy popup), or -Dstart=<activity or fragment class, or route path> with -Dextras=key=value,..., follows the
 * screens it hands on to, then prints the visible texts and writes target/<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test fun start() {
        val server = startStubServer()
        val app = RuntimeEnvironment.getApplication()
        val target = System.getProperty("start").orEmpty()
        var intent = when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            target.startsWith("/") -> ARouter.getInstance().build(target)
                .also { LogisticsCenter.completion(it) }.let { Intent(app, it.destination) }
            else -> Intent().setClassName(app, target)
        }
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .forEach { putExtra(intent, it.substringBefore('='), it.substringAfter('=')) }
        var activity: Activity
        while (true) {
            val type = Class.forName(intent.component!!.className)
            activity = if (Fragment::class.java.isAssignableFrom(type)) hostFragment(type, intent)
            else Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
            // -Dconsent=true taps 同意 on the first run's privacy popup, as a user would.
            if (System.getProperty("consent") == "true") activity.findViewById<View>(R.id.tv_confirm)?.performClick()
            awaitMain { activity.isFinishing }
            intent = shadowOf(app).nextStartedActivity ?: break
        }
        // Delayed work (a list's pull-to-refresh, say) runs as the clock moves on, as on a device.
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            Thread.sleep(50)
        }
        val screen = activity.window.decorView
        texts(screen).forEach(::println)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/${activity.javaClass.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $png")
        stopStubServer(server)
    }

    /**
     * An extra named "key:int", "key:long" or "key:boolean" goes in as that type, "key:map" as a
     * HashMap ("a:1;b:2"), "key:<entity class>" as that Parcelable or Serializable entity from JSON
     * written with ';' for ',' (an array class, "[L<entity class>;", as an ArrayList), any other as text.
     */
    private fun putExtra(intent: Intent, name: String, value: String) {
        val key = name.substringBefore(':')
        val type = name.substringAfter(':', "")
        when (type) {
            "int" -> intent.putExtra(key, value.toInt())
            "long" -> intent.putExtra(key, value.toLong())
            "boolean" -> intent.putExtra(key, value.toBoolean())
            "map" -> intent.putExtra(key, HashMap(value.split(';').associate { it.substringBefore(':') to it.substringAfter(':') }))
            else -> if ('.' !in type) intent.putExtra(name, value)
            else when (val entity = com.google.gson.Gson().fromJson(value.replace(';', ','), Class.forName(type))) {
                is android.os.Parcelable -> intent.putExtra(key, entity)
                is Array<*> -> intent.putExtra(key, ArrayList(entity.asList()))
                else -> intent.putExtra(key, entity as java.io.Serializable)
            }
        }
    }

    /** A fragment class opens in a plain activity, its extras as the fragment's arguments. */
    private fun hostFragment(type: Class<*>, intent: Intent): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = (type.getDeclaredConstructor().newInstance() as Fragment).apply { arguments = intent.extras }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
