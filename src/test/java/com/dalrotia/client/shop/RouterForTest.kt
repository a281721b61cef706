package com.dalrotia.client.shop

import android.app.Application
import android.os.Handler
import android.os.Looper

/**
 * ARouter is set up once per JVM, with the application and main looper of the first test that ran;
 * each Robolectric test has its own. This points it at the running test's.
 */
fun pointRouterAt(app: Application) {
    val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
    router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
}
