/*
 * Loads a circle user's home page and follows or unfollows that user. Each call subscribes to an
 * apiService request, hands the subscription to addDisposable, applies RxScheduler.sync() and
 * forwards successful results to mView. The safe calls on mView skip the callback when the view is
 * null. The error and finish callbacks are empty, so a failed request gives the view no callback
 * and no message.
 */
package com.dalrotia.client.ui.module_interaction

import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.HomePageEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject

class OneNewsInteractionCircleUserPresenter : BasePresenter<OneNewsInteractionCircleUserView?>() {
    /**
     * 获取主页信息
     * userId 用户ID
     */
    fun getHomePageInfo(userId: String) {
        // The HomePageEntity is passed unchanged to getCircleUserMainVo.
        this.apiService.getHomePageInfo(userId)
            .doOnSubscribe(Consumer<Disposable?> { disposable: Disposable? ->
                this.addDisposable(
                    disposable
                )
            })
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<HomePageEntity>() {
                override fun onSuccess(t: HomePageEntity) {
                    this@OneNewsInteractionCircleUserPresenter.mView?.getCircleUserMainVo(
                        t
                    )
                }

                override fun onError(e: ApiException?) {
                }

                override fun finished(isFinished: Boolean) {

                }
            })
    }

    /**
     * 添加关注
     */
    fun circleAddFollow(followId: String) {
        val params = HashMap<String?, Any?>()
        // Follow and unfollow post to the same endpoint with the fixed appId "365", and only
        // action differs: 1 here and 2 in circleUnFollow.
        params.put("appId", "365")
        params.put("followUserId", followId)
        params.put("action", 1)

        this.apiService.appUserFollow(params)
            .doOnSubscribe(Consumer<Disposable?> { disposable: Disposable? ->
                this.addDisposable(
                    disposable
                )
            })
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(t: String) {
                    // Success is a substring test on the raw response text. Any other body is
                    // parsed as JSON and its msg shown in a toast, so a body that is not JSON or
                    // has no msg makes JSONObject throw inside onSuccess.
                    if (t.contains("success")) {
                        this@OneNewsInteractionCircleUserPresenter.mView?.circleAddFollow()
                    } else {
                        ToastUtils.showShort(JSONObject(t).getString("msg"))
                    }
                }

                override fun onError(e: ApiException?) {
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * 取消关注
     */
    fun circleUnFollow(followId: String) {
        val params = HashMap<String?, Any?>()
        params.put("appId", "365")
        params.put("followUserId", followId)
        params.put("action", 2)

        this.apiService.appUserFollow(params)
            .doOnSubscribe(Consumer<Disposable?> { disposable: Disposable? ->
                this.addDisposable(
                    disposable
                )
            })
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(t: String) {
                    // This uses the same check as circleAddFollow: text containing "success"
                    // notifies the view, and otherwise the server's msg is shown in a toast.
                    if (t.contains("success")) {
                        this@OneNewsInteractionCircleUserPresenter.mView?.circleUnFollow()
                    } else {
                        ToastUtils.showShort(JSONObject(t).getString("msg"))
                    }
                }

                override fun onError(e: ApiException?) {
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
