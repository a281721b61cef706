/*
 * Opens the privacy policy page by routing to OutLinkActivity with its title, page URL and
 * needShare set to "false"; the clicked view is unused.
 */
package com.dalrotia.client.ui.login

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 隐私政策
 */
object PrivacyPolicyClick : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance()
            .build("/MODULE_MAIN/OutLinkActivity")
            .withString("title", "隐私政策")
            .withString("linkUrl", "https://h5portal.example/h5/privacyPolicy/index.html?id=365")
            .withString("needShare", "false")
            .navigation()
    }
}
