/*
 * Logs a user in by sending a one-key phone login token to the server through one of two
 * endpoints, and turns the reply into view callbacks. Each request registers its subscription
 * through addDisposable and runs through RxScheduler.sync(). A reply whose code_2 is 0 saves the
 * user with its token expiry through LoginUtils and reports success. A nonzero code reports its
 * msg as a failure, and a request error shows a toast and reports failure with an empty message.
 */
package com.dalrotia.client.ui.login

import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.observer.ApiObserver
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.util.LoginUtils

class OneNewsAliyunOneKeyPhoneLoginPresenter : BasePresenter<OneNewsAliyunOneKeyPhoneLoginView>() {

    /**
     * Unlike aliOneKeyLogin, this sends appIdApply and deviceType "0" along with the token and the
     * fixed appId; replies are handled the same way.
     */
    fun login(token: String, appIdApply: String) { // 登录接口
        val params = HashMap<String, String>()
        params["appId"] = "365"
        params["deviceType"] = "0"
        params["appIdApply"] = appIdApply
        params["token"] = token
        // doOnSubscribe passes the Disposable to addDisposable, so the presenter keeps hold of the
        // in-flight request.
        apiService.oneKeyLoginBy(params)
                .doOnSubscribe { addDisposable(it) }
                .compose(RxScheduler.sync())
                .subscribe(object : ApiObserver<CodeLoginEntity>() {
                    // Left empty, so nothing runs after completion, whatever the value of
                    // isSuccess.
                    override fun finished(isSuccess: Boolean) {}
                    override fun onError(apiException: ApiException?) {
                        toast(apiException)
                        // An empty string is passed, so the view gets no server message for
                        // request errors.
                        mView?.loginFaild("")
                    }

                    override fun onSuccess(entity: CodeLoginEntity) {
                        if (entity.code_2 == 0) {
                            showContent()
                            val userEntity = entity.user
                            // The expiry arrives on the response wrapper rather than on the user,
                            // so it is copied onto the user before saving.
                            userEntity.tokenExpired = entity.token_expire
                            LoginUtils.saveUserInfo(userEntity)
                            mView?.loginSuccess()
                        } else {
                            // If msg is null, loginFaild is never called and the view gets no
                            // callback for this failure.
                            entity.msg?.let {
                                mView?.loginFaild(it)
                            }
                        }
                    }
                })
    }

    /**
     * 一键登录接口
     */
    fun aliOneKeyLogin(token: String) {
        val params = HashMap<String, String>()
        params["appId"] = "365"
        params["token"] = token
        apiService.aliOneKeyLogin(params)
                .doOnSubscribe { addDisposable(it) }
                .compose(RxScheduler.sync())
                .subscribe(object : ApiObserver<CodeLoginEntity>() {
            override fun finished(isSuccess: Boolean) {}
            override fun onError(apiException: ApiException?) {
                toast(apiException)
                mView?.loginFaild("")
            }
            // The reply handling here is identical to login's.
            override fun onSuccess(entity: CodeLoginEntity) {
                if (entity.code_2 == 0) {
                    showContent()
                    val userEntity = entity.user
                    userEntity.tokenExpired = entity.token_expire
                    LoginUtils.saveUserInfo(userEntity)
                    mView?.loginSuccess()
                } else {
                    entity.msg?.let {
                        mView?.loginFaild(it)
                    }
                }
            }
        })
    }
}
