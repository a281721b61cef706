/*
 * Each request hands its subscription to addDisposable and is composed with RxScheduler.sync().
 * Both login paths send every failure through failed, which shows a landscape toast popup and
 * tells the view. The loading state is closed in finished rather than in onSuccess or onError.
 * Popups need the activity from setActivity; before that call they are skipped without notice.
 */
package com.dalrotia.client.ui.module_pos

import android.app.Activity
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.LoginParam
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.RealCodeLoginEntity
import com.brineno.guanhuaiclient.entity.SmsParam
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.ui.login.OneNewsLoginView
import com.dalrotia.client.ui.popup.LandscapeToastPopup
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.RSAUtil
import com.lxj.xpopup.XPopup

/**
 * The cashier login: by password (LoginParams, mobile and password RSA-encrypted) or by mobile and
 * SMS code (the SMS request sends the mobile RSA-encrypted). A signed-in user is kept by LoginUtils
 * before the screen hears of it.
 */
class OneNewsPosLoginPresenter : BasePresenter<OneNewsLoginView>() {
    /**
     * Used only to build popups. It stays null until setActivity is called.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /** The latest cashier app version; a failed check is dropped. */
    fun checkAppVersion(checkSuccess: (AppVersion) -> Unit) {
        apiService.checkPosAppVersion()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AppVersion>() {
                override fun onSuccess(data: AppVersion) {
                    checkSuccess(data)
                }

                override fun onError(e: ApiException) {
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    /**
     * Asks for an SMS code for the mobile. The view hears getCodeSuccess, or on failure
     * getCodeError, after a popup that shows the server message or a fallback text.
     */
    fun getCode(mobile: String) {
        apiService.sendSmsCode(SmsParam(RSAUtil.encrypt(mobile)))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any?>() {
                override fun onSuccess(data: Any?) {
                    mView?.getCodeSuccess()
                }

                override fun onError(e: ApiException) {
                    showToastPopup(e.msg ?: "验证码发送失败")
                    mView?.getCodeError()
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    /** Password login. */
    fun login(params: LoginParams) {
        apiService.login(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CodeLoginEntity>() {
                override fun onSuccess(entity: CodeLoginEntity) {
                    // The password response is judged by code_2. A rejected login shows msg, or a
                    // fallback when msg is null.
                    if (entity.code_2 == 0) {
                        // The token expiry is copied into the user before it is saved, so the
                        // stored user carries it.
                        entity.user.tokenExpired = entity.token_expire
                        LoginUtils.saveUserInfo(entity.user)
                        mView?.loginSuccess()
                    } else {
                        failed(entity.msg ?: "登录失败")
                    }
                }

                override fun onError(e: ApiException) {
                    failed(e.msg ?: "登录失败")
                }

                override fun finished(isSuccess: Boolean) {
                    // Placed in finished, so neither onSuccess nor onError closes the loading
                    // state itself.
                    mView?.dissMissLoad()
                }
            })
    }

    /** Login by mobile and SMS code. */
    fun login(mobile: String, code: String) {
        // The mobile and code go inside LoginParam as given, with no RSA step here.
        apiService.regAccountByMobile(LoginParam(mobile = mobile, verifyCode = code))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<RealCodeLoginEntity>() {
                override fun onSuccess(entity: RealCodeLoginEntity) {
                    val user = entity.user
                    // Both a code of 0 and a non-null user are required: a response with code 0
                    // but no user counts as a failed login.
                    if (entity.code == 0 && user != null) {
                        user.tokenExpired = entity.token_expire
                        LoginUtils.saveUserInfo(user)
                        mView?.loginSuccess()
                    } else {
                        failed(entity.msg ?: "登录失败")
                    }
                }

                override fun onError(e: ApiException) {
                    failed(e.msg ?: "登录失败")
                }

                override fun finished(isSuccess: Boolean) {
                    mView?.dissMissLoad()
                }
            })
    }

    /**
     * The popup is shown first, then the view gets the same message through loginFaild.
     */
    private fun failed(msg: String) {
        showToastPopup(msg)
        mView?.loginFaild(msg)
    }

    fun showToastPopup(msg: String) {
        // Without an activity no popup is shown and nothing else happens.
        val context = activity ?: return
        // The popup cannot be closed by a touch outside it or by the back key.
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(LandscapeToastPopup(context, msg)).show()
    }
}
