package com.dalrotia.client.ext

import com.alibaba.android.arouter.facade.Postcard
import com.dalrotia.client.util.LoginUtils

/**
 * Marks a route as one that needs a signed-in user: the target reads "needLogin" to know the user
 * was not signed in when it was opened.
 */
fun Postcard.withLogin(): Postcard = withBoolean("needLogin", !LoginUtils.isLogin())
