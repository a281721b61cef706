package com.dalrotia.client.ext

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.util.LoginUtils

/**
 * A route that needs a login: while nobody is logged in it leads to the login screen instead.
 */
fun Postcard.withLogin(): Postcard =
    if (LoginUtils.isLogin()) this else ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity")
