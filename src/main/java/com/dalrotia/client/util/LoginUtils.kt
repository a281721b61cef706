package com.dalrotia.client.util

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.brineno.guanhuaiclient.entity.UserEntity

/**
 * The signed-in user, kept in the app's preferences.
 */
object LoginUtils {
    private const val TOKEN = "token"
    private const val USER_ID = "userId"

    private val prefs get() = Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE)

    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    fun getToken(): String? = prefs.getString(TOKEN, null)

    fun getUserId(): String? = prefs.getString(USER_ID, null)

    /** The user's channel order for a plate (comma-separated channel ids), "" when none is saved. */
    fun getManageChannelData(plateId: Int?): String = prefs.getString("channels_$plateId", "") ?: ""

    fun saveManageChannelData(plateId: Int?, content: String) {
        prefs.edit().putString("channels_$plateId", content).apply()
    }

    /** Keeps the signed-in user's token and id. */
    fun saveUserInfo(user: UserEntity) {
        prefs.edit().putString(TOKEN, user.token).putString(USER_ID, user.id).apply()
    }
}
