/*
 * Sends profile edits, third-party account binding and unbinding, and WeChat code exchange to
 * apiService, and uploads files through OkHttpNet. Each request registers its disposable with
 * addDisposable as soon as it is subscribed and goes through RxScheduler.sync before reaching an
 * ApiCallBack. Results are mirrored into the user cached by LoginUtils. A profile update copies
 * name and uploadFile, while a successful bind or unbind triggers getUserInfo, which copies the
 * openIds and posts UserInfoUpdate on EventBus for other screens.
 */
package com.dalrotia.client.ui.module_main.my

import android.util.ArrayMap
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.CodeLoginEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.brineno.guanhuaiclient.entity.UserInfoUpdate
import com.brineno.guanhuaiclient.entity.WxLoginEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.ext.toMyRequestBody
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class EditMyInfoPresenter : BasePresenter<EditMyInfoView>() {

    fun updateUserInfo(
        param: ArrayMap<String, Any>,
        updateSuccess: () -> Unit
    ) {
        LogUtils.d("updateUserInfo$param")
        // This writes into the caller's map: userId always overwrites any given value, whereas the
        // cached sname is only added when the caller supplied none.
        param["userId"] = LoginUtils.userId
        if (!param.containsKey("sname")){
            param["sname"] = LoginUtils.userSname
        }
        apiService.updateUserInfo(toMyRequestBody(param))
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CodeLoginEntity>(){
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: CodeLoginEntity) {
                    // The toast appears on every successful response, but the cache is only
                    // updated and updateSuccess only called when code_2 is 0.
                    toastMsg("资料提交成功，等待审核")
                    if (data.code_2==0){
                        // If no user is cached, nothing is saved, yet updateSuccess still runs.
                        LoginUtils.getUserInfo()?.let {
                            it.name = data.user.name
                            it.uploadFile = data.user.uploadFile
                            LoginUtils.saveUserInfo(it)
                        }
                        updateSuccess()
                    }
                }

                override fun finished(isFinished: Boolean) {
                    mView?.dissMissLoad(isFinished)
                }
            })
    }

    fun socialBind(openId: String, type: Int, function: () -> Unit) {
        apiService.bindPhone(
            hashMapOf(
                "mobile" to (LoginUtils.mobile ?: ""),
                "openId" to openId,
                "type" to type,
                "appId" to "365"
            )
        )
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any>() {
                override fun onError(ex: ApiException) {
                    ToastUtils.showShort(ex.message)
                }

                override fun onSuccess(data: Any) {
                    // function runs before the refreshed openIds arrive, since getUserInfo only
                    // starts another request.
                    function()
                    getUserInfo()
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }

    fun delBind(password: String, type: Int, function: () -> Unit) {
        // Unbinding sends the account password with the type, and on success follows the same
        // order as socialBind: function first, then getUserInfo.
        apiService.delBind(
            hashMapOf(
                "type" to type,
                "password" to password,
                "appId" to "365"
            )
        )
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<Any>() {
                override fun onError(ex: ApiException) {
                    ToastUtils.showShort(ex.message)
                }

                override fun onSuccess(data: Any) {
                    function()
                    getUserInfo()
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }

    internal fun getUserInfo() {
        // A null userId is sent as an empty string.
        apiService.getUserIntegral(LoginUtils.userId ?: "")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<UserEntity>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun onSuccess(data: UserEntity) {
                    // Only qqOpenId and wxOpenId are copied into the cached user; the event is
                    // posted even when no user is cached.
                    LoginUtils.getUserInfo()?.let {
                        it.qqOpenId = data.qqOpenId
                        it.wxOpenId = data.wxOpenId
                        LoginUtils.saveUserInfo(it)
                    }
                    EventBus.getDefault().post(UserInfoUpdate())
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    //根据微信授权返回code获取openId
    fun exchangeOpenId(
        code: String,
        function: (openId: WxLoginEntity?) -> Unit
    ) {
        apiService.wxLogin(code)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<WxLoginEntity?>() {
                override fun onError(ex: ApiException) {
                    toast(ex)
                }

                override fun finished(isFinished: Boolean) {
                    // Called with null whatever isFinished is, so function can receive null here
                    // besides the result passed in onSuccess.
                    function(null)
                }

                override fun onSuccess(data: WxLoginEntity?) {
                    function(data)
                }
            })
    }

    fun obsUploadFile(fileType: String, file: File) {
        // upload blocks, so it runs on its own thread. An empty file name counts as failure and
        // reports nothing, and mView is called from this worker thread.
        Thread {
            val fileName = OkHttpNet.getInstance().upload(fileType, file)
            if (fileName != "") {
                mView?.obsUploadFile(fileName)
            }
        }.start()
    }
}
