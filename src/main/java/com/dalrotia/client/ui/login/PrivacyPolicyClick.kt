/*
 * Opens the user agreement page by routing to OutLinkActivity with its title, page URL and
 * needShare set to "false"; the clicked view is unused.
 */
package com.dalrotia.client.ui.login

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用户协议
 */
object UserAgreementClick : (View) -> Unit {
    override fun invoke(view: View) {
        ARouter.getInstance()
            .build("/MODULE_MAIN/OutLinkActivity")
            .withString("title", "用户协议")
            .withString("linkUrl", "https://h5portal.example/h5/contShare/?id=365")
            .withString("needShare", "false")
            .navigation()
    }
}
