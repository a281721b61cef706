package com.dalrotia.client.ui.login

import android.app.Activity
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.LoginParams
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.ui.listener.LoginPopupListener
import com.dalrotia.client.ui.popup.LoginPopup
import com.dalrotia.client.util.LoginUtils
import com.lxj.xpopup.XPopup

class PasswordLoginPresenter : BasePresenter<PasswordLoginView>() {

    /**
     * Sends the login. Code 0 stores the user, its token and the password the login was sent
     * with; a code that comes with a factorToken (the user turned two-factor login on) asks for
     * the second factor in LoginPopup, which then completes the login; any other code shows the
     * server's message.
     */
    fun login(activity: Activity, mobile: String, params: LoginParams) {
        apiService.login(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CodeLoginEntity>() {
                override fun onSuccess(entity: CodeLoginEntity) {
                    mView?.dissMissLoad()
                    if (entity.code_2 == 0) {
                        entity.user.tokenExpired = entity.token_expire
                        LoginUtils.saveUserInfo(entity.user)
                        LoginUtils.savePwd(params.password)
                        mView?.loginSuccess()
                    } else if (!entity.factorToken.isNullOrEmpty()) {
                        XPopup.Builder(activity).asCustom(
                            LoginPopup(activity, entity.mobile ?: mobile, entity.factorToken, entity.code_2,
                                object : LoginPopupListener {
                                    override fun loginSuccess() {
                                        LoginUtils.savePwd(params.password)
                                        mView?.loginSuccess()
                                    }
                                })
                        ).show()
                    } else {
                        mView?.loginFaild(entity.msg ?: "")
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.dissMissLoad()
                    mView?.loginFaild(e.msg ?: "")
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }
}
