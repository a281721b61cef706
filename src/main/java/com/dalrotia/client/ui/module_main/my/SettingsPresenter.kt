/*
 * The settings screen's server calls: logging out, deleting the account, switching two-factor
 * login and checking the app version. Each request hands its subscription to addDisposable and is
 * composed with RxScheduler.sync(). Results go to callbacks passed in by the caller, not to
 * SettingsView. Logout and account deletion share one callback, so both end the same way on the
 * device.
 */
package com.dalrotia.client.ui.module_main.my

import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.LogoutEvent
import com.brineno.guanhuaiclient.entity.UpdateFactorEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus

class SettingsPresenter : BasePresenter<SettingsView>() {

    /** Logs out on the server; then the stored user is cleared, LogoutEvent posted and success run. */
    fun logout(success: () -> Unit) {
        apiService.logOut()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(loggedOut(success))
    }

    /** Deletes the account on the server; then as after a logout. */
    fun logoff(userId: String, pwd: String, success: () -> Unit) {
        apiService.logoff(hashMapOf("userId" to userId, "password" to pwd))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(loggedOut(success))
    }

    /**
     * A new callback object is built for each call. Clearing the stored user comes first, then the
     * LogoutEvent post, then success. Listeners of the event and the success lambda therefore run
     * after clearUserInfo has been called.
     */
    private fun loggedOut(success: () -> Unit) = object : ApiCallBack<Any>() {
        override fun onSuccess(data: Any) {
            LoginUtils.clearUserInfo()
            EventBus.getDefault().post(LogoutEvent())
            success()
        }

        override fun onError(e: ApiException) {
            // On failure only a toast is shown; success is not run and the stored user is kept.
            toast(e)
        }

        override fun finished(isSuccess: Boolean) {
        }
    }

    /** Switches two-factor login; result gets whether it is now on. */
    fun updateFactor(result: (Boolean) -> Unit) {
        apiService.updateFactor()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<UpdateFactorEntity>() {
                override fun onSuccess(data: UpdateFactorEntity) {
                    // Only code 0 counts as accepted. LoginUtils stores the raw isFactor value,
                    // while result gets a Boolean: 1 gives true, 0 or any other value gives false.
                    // Any other code shows msg (an empty string when msg is null), and result is
                    // not called.
                    if (data.code == 0) {
                        LoginUtils.updateFactor(data.isFactor)
                        result(data.isFactor == 1)
                    } else {
                        toastMsg(data.msg ?: "")
                    }
                }

                override fun onError(e: ApiException) {
                    toast(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    /**
     * Passes the server's AppVersion through unchanged. On failure a toast is shown and result is
     * never called.
     */
    fun checkAppVersion(result: (AppVersion) -> Unit) {
        apiService.checkAppVersion()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AppVersion>() {
                override fun onSuccess(data: AppVersion) {
                    result(data)
                }

                override fun onError(e: ApiException) {
                    toast(e)
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }
}
