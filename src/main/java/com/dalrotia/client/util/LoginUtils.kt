package com.dalrotia.client.util

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.google.gson.Gson

/**
 * The signed-in user, kept in the app's preferences: the user as the server sent it, its token
 * and id, and the password the login was sent with (RSA-encrypted).
 */
object LoginUtils {
    private const val TOKEN = "token"
    private const val USER_ID = "userId"
    private const val USER = "user"
    private const val PWD = "pwd"

    private val prefs get() = Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE)

    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    @get:JvmName("isLoginProperty")
    val isLogin: Boolean get() = isLogin()

    fun getToken(): String? = prefs.getString(TOKEN, null)

    fun getUserId(): String? = prefs.getString(USER_ID, null)

    /** getUserId() as a property. */
    @get:JvmName("userId")
    val userId: String? get() = getUserId()

    /** The user's channel order for a plate (comma-separated channel ids), "" when none is saved. */
    fun getManageChannelData(plateId: Int?): String = prefs.getString("channels_$plateId", "") ?: ""

    /** The channels the user arranged in the channel manager, empty until that is saved. */
    fun getManageChannelData(): List<PlateChannelEntity> =
        prefs.getString("manage_channels", null)?.let {
            Gson().fromJson<List<PlateChannelEntity>>(it, object : com.google.gson.reflect.TypeToken<List<PlateChannelEntity>>() {}.type)
        } ?: emptyList()

    fun saveManageChannelData(plateId: Int?, content: String) {
        prefs.edit().putString("channels_$plateId", content).apply()
    }

    val userSname: String? get() = getUserInfo()?.sname

    val mobile: String? get() = getUserInfo()?.mobile

    fun getPwd(): String? = prefs.getString(PWD, null)

    fun savePwd(pwd: String?) {
        prefs.edit().putString(PWD, pwd).apply()
    }

    fun getUserAvatar(): String = getUserInfo()?.uploadFile ?: ""

    fun getUserInfo(): UserEntity? =
        prefs.getString(USER, null)?.let { Gson().fromJson(it, UserEntity::class.java) }

    /**
     * Stores the user; its token and id become the login's. A user without a token keeps the
     * stored one (an update of the profile).
     */
    fun saveUserInfo(user: UserEntity) {
        val edit = prefs.edit().putString(USER, Gson().toJson(user))
        if (!user.token.isNullOrEmpty()) edit.putString(TOKEN, user.token)
        if (!user.id.isNullOrEmpty()) edit.putString(USER_ID, user.id)
        edit.apply()
    }

    fun clearUserInfo() {
        prefs.edit().clear().apply()
    }

    private fun update(change: (UserEntity) -> Unit) {
        getUserInfo()?.let {
            change(it)
            saveUserInfo(it)
        }
    }

    fun updateAvatar(avatar: String) = update { it.uploadFile = avatar }

    fun updateUserName(name: String) = update { it.sname = name }

    fun updatePreDesc(predesc: String) = update { it.predesc = predesc }

    fun updateGender(sex: String) = update { it.sex = sex }

    fun updateMobile(mobile: String) = update { it.mobile = mobile }

    fun updateBirthday(birthday: String) = update { it.birthday = birthday }

    fun updateIntegral(integral: Int?) = update { it.integral = integral }

    fun updateFactor(isFactor: Int) = update { it.isFactor = isFactor }

    fun updateIdCard(idCard: String) = update { it.idCard = idCard }

    fun updateRealName(realName: String) = update { it.realName = realName }
}
