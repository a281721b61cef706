/*
 * Loads what the splash screen needs: a launch ad, the theme config, an upload file entry and the
 * app color list, each with one request on apiService. Every method uses the same chain. The
 * request's Disposable goes to addDisposable when it subscribes, and RxScheduler.sync() is
 * composed in. An ApiCallBack then passes the result to the caller's success lambda. Failure goes
 * to the error lambda in every method except getUploadFile.
 */
package com.dalrotia.client.ui.splash

import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.LaunchAdEntity
import com.brineno.guanhuaiclient.entity.UploadFileEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

class SplashPresenter : BasePresenter<SplashView>() {
    /**
     * Sends a fixed appId of "365" as the only map entry. The error lambda takes no argument, so
     * the ApiException never reaches the caller.
     */
    fun getLaunchAd(success: (LaunchAdEntity) -> Unit, error: () -> Unit) = apiService
        .getLaunchAd(hashMapOf("appId" to "365"))
        .doOnSubscribe(this::addDisposable)
        .compose(RxScheduler.sync())
        .subscribe(object : ApiCallBack<LaunchAdEntity>() {
            override fun onSuccess(t: LaunchAdEntity) {
                success(t)
            }

            // Empty here and in every method, so all handling lives in onSuccess and onError.
            override fun finished(isSuccess: Boolean) {
            }

            override fun onError(throwable: ApiException?) {
                error()
            }
        })

    /**
     * success takes a nullable AppThemeEntity, though onSuccess only ever passes the non-null
     * value it receives.
     */
    fun getAppThemeConfigByAppId(success: (AppThemeEntity?) -> Unit, error: () -> Unit) = apiService
        .getAppThemeConfigByAppId()
        .doOnSubscribe(this::addDisposable)
        .compose(RxScheduler.sync())
        .subscribe(object : ApiCallBack<AppThemeEntity>() {
            override fun onSuccess(t: AppThemeEntity) {
                success(t)
            }

            override fun finished(isSuccess: Boolean) {
            }

            override fun onError(throwable: ApiException?) {
                error()
            }
        })


    /**
     * Takes no error lambda and its onError is empty, so on failure the caller gets no call at
     * all.
     */
    fun getUploadFile(success: (UploadFileEntity?) -> Unit) = apiService
        .getUploadFile()
        .doOnSubscribe(this::addDisposable)
        .compose(RxScheduler.sync())
        .subscribe(object : ApiCallBack<UploadFileEntity>() {
            override fun onSuccess(t: UploadFileEntity) {
                success(t)
            }

            override fun finished(isSuccess: Boolean) {
            }

            override fun onError(throwable: ApiException?) {
            }
        })

    /**
     * Requests with the fixed argument 1 and hands the whole ArrayList to success unchanged.
     */
    fun selectAppColor(success: (java.util.ArrayList<AppColorEntity>?) -> Unit, error: () -> Unit) = apiService
            .selectAppColor(1)
            .doOnSubscribe(this::addDisposable)
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<java.util.ArrayList<AppColorEntity>>() {
                override fun onSuccess(t: java.util.ArrayList<AppColorEntity>) {
                    success(t)
                }

                override fun finished(isSuccess: Boolean) {
                }

                override fun onError(throwable: ApiException?) {
                    error()
                }
            })

}
