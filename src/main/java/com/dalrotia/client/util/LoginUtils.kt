package com.dalrotia.client.util

import com.blankj.utilcode.util.SPUtils

/**
 * The signed-in user, kept in the app's preferences.
 */
object LoginUtils {
    private const val TOKEN = "token"
    private const val USER_ID = "userId"

    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    fun getToken(): String? = SPUtils.getInstance().getString(TOKEN, null)

    fun getUserId(): String? = SPUtils.getInstance().getString(USER_ID, null)
}
