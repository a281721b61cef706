package com.dalrotia.client.ui.popup

import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.RealCodeLoginEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.observer.ApiObserver
import com.dalrotia.client.util.LoginUtils

/**
 * The SMS code request of LoginPopup: tells the user the code was sent, or why not.
 */
class SmsCodeObserver(private val popup: LoginPopup) : ApiObserver<Any?>() {
    override fun onSuccess(t: Any?) {
        ToastUtils.showShort("验证码已发送")
    }

    override fun onError(e: ApiException) {
        ToastUtils.showShort(e.msg)
    }

    override fun finished(isSuccess: Boolean) {
    }
}

/**
 * The SMS code login of LoginPopup.
 */
class RegisterObserver(private val popup: LoginPopup) : ApiObserver<RealCodeLoginEntity>() {
    override fun onSuccess(t: RealCodeLoginEntity) {
        loginDone(popup, t.code, t.msg, t.user, t.token_expire)
    }

    override fun onError(e: ApiException) {
        popup.dissMissLoad()
        ToastUtils.showShort(e.msg)
    }

    override fun finished(isSuccess: Boolean) {
    }
}

/**
 * The password login of LoginPopup.
 */
class LoginObserver(private val popup: LoginPopup) : ApiObserver<CodeLoginEntity>() {
    override fun onSuccess(t: CodeLoginEntity) {
        loginDone(popup, t.code_2, t.msg, t.user, t.token_expire)
    }

    override fun onError(e: ApiException) {
        popup.dissMissLoad()
        ToastUtils.showShort(e.msg)
    }

    override fun finished(isSuccess: Boolean) {
    }
}

/**
 * Code 0 stores the user, closes the popup and tells its listener; another code shows the
 * server's message and keeps the popup open.
 */
private fun loginDone(popup: LoginPopup, code: Int, msg: String?, user: UserEntity?, tokenExpire: String?) {
    popup.dissMissLoad()
    if (code == 0 && user != null) {
        user.tokenExpired = tokenExpire
        LoginUtils.saveUserInfo(user)
        popup.dismiss()
        popup.listener.loginSuccess()
    } else {
        ToastUtils.showShort(msg)
    }
}
