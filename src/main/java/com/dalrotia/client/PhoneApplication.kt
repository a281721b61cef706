package com.dalrotia.client

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.Utils
import com.dalrotia.client.util.AppSDKInit

class PhoneApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // utilcode's own manifest provider does this at start on a device; this build merges no
        // library manifests, and Utils would keep a former Application (and its saved login) otherwise.
        Utils.init(this)
        AppSDKInit().startInit(this)
        registerRouteTables()
        ARouter.init(this)
        // ARouter initialises once per process and keeps the first Application it was given: a
        // host that makes a new Application in the same process (Robolectric, for each test)
        // hands it over.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").run {
            isAccessible = true
            set(null, this@PhoneApplication)
        }
        initCloudChannel()
    }

    /** Registers with the push service; HomeActivity then hands the device id to the server. */
    private fun initCloudChannel() {
        PushServiceFactory.init(this)
        PushServiceFactory.getCloudPushService().register(this, object : CommonCallback {
            override fun onSuccess(response: String?) {
                ifInitCloud = true
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
            }
        })
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which a JVM host has none of,
     * so the tables are handed to it here, before init, as ARouter's build plugin would: the app's
     * root table and ARouter's own (its interceptor service, which every navigation goes through).
     */
    private fun registerRouteTables() {
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).run {
            isAccessible = true
            for (table in listOf("Root\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")) {
                invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
            }
        }
    }

    companion object {
        /** Whether push has been set up in this process. */
        @JvmStatic
        var ifInitCloud = false

        /** Share page of a content item: id, dataObjId. */
        const val url = "https://share.example/h5/contShare/?id=%s&dataObjId=%s&appId=365"

        /** Share page of a community post: id. */
        const val circleUrl = "https://share.example/h5/circleShare/?id=%s&appId=365"

        /** Appended to a live room's share URL. */
        const val liveUrl = "&appId=365"

        /** Page of an activity: id. */
        const val activity_url = "https://share.example/h5/activity/?id=%s&appId=365"

        /** Share page of an activity: id. */
        const val activity_share_url = "https://share.example/h5/activityShare/?id=%s&appId=365"
    }
}
