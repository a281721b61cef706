package com.dalrotia.client.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.client.awaitMain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Hosts a fragment in a plain activity, as the start command does. */
fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** Signs a user in the way the login screens leave it in the preferences. */
fun signIn(userId: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
        .putString("token", "token-$userId").putString("userId", userId).commit()
}

/** The row views of a list once it has at least count rows laid out. */
fun RecyclerView.rows(count: Int): List<View> {
    awaitMain {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        childCount >= count
    }
    return (0 until childCount).map { getChildAt(it) }
}

/**
 * ARouter is set up once per JVM, with the application, main looper and interceptor service of the
 * first test that ran; this hands it the running test's, as the shop tests' pointRouterAt does.
 */
fun routerForTest() {
    val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
    router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
    val service = router.getDeclaredField("interceptorService").apply { isAccessible = true }
    if (service.get(null) == null) router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
}
