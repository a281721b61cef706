/*
 * A presenter that loads paged review lists and batch-submits review entries, handing the results
 * to ReviewMainView. The two list loaders keep separate page counters: newPage for the plain
 * endpoint, and page for the edit endpoint, which takes cbToken, appId and a base url. Each
 * counter resets to 0 on a fresh load and is pre-incremented, so the first request asks for page
 * 1. Each subscription's disposable goes to addDisposable. Before reaching the view, every item
 * gets review set to true and is stamped with the requested statusFlag.
 */
package com.dalrotia.client.ui.module_review

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ResultEntity
import com.brineno.guanhuaiclient.entity.ReviewEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils

class ReviewMainPresenter : BasePresenter<ReviewMainView>() {

    /**
     * Used only by the first getApproveList; the overload with cbToken uses page instead.
     */
    private var newPage = 1;
    private var page = 1;

    /**
     * 方法描述：cms产品审核列表
     */
    fun getApproveList(statusFlag: String, isLoadMore: Boolean = false) {
        // Resetting to 0 makes the pre-increment below send pageNum "1"; a load-more after page 2
        // sends "3".
        if (!isLoadMore) {
            newPage = 0;
        }
        val map = HashMap<String, String>()
        // A null user id is sent as an empty string.
        map["userId"] = LoginUtils.getUserId() ?: ""
        map["pageSize"] = AppInfoUtils.getAppPageSize().toString()
        // The counter advances before the request is sent, whatever its outcome.
        map["pageNum"] = (++newPage).toString()
        map["statusFlag"] = statusFlag
        getApiService().getApproveList(map).doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<BaseWidgetData>>() {
                override fun onSuccess(data: ArrayList<BaseWidgetData>) {
                    data.forEach {
                        it.review = true;
                        it.statusFlag = statusFlag;
                    }
                    mView?.getApproveListSuccess(data, isLoadMore, statusFlag)
                }

                override fun onError(e: ApiException) {
                }

                override fun finished(isSuccess: Boolean) {
                    // Dismisses the loading indicator whatever isSuccess is.
                    mView?.dissMissLoad()
                }
            })
    }

    /**
     * 方法描述：cms产品审核列表
     */
    fun getApproveList(
        statusFlag: String,
        cbToken: String,
        appId: String,
        url: String,
        isLoadMore: Boolean = false
    ) {
        if (!isLoadMore) {
            page = 0;
        }
        val map = HashMap<String, String>()
        map["userId"] = LoginUtils.getUserId() ?: ""
        map["pageSize"] = AppInfoUtils.getAppPageSize().toString()
        map["pageNum"] = (++page).toString()
        map["statusFlag"] = statusFlag
        map["cbToken"] = cbToken
        // The full endpoint is the caller's base url plus a fixed path; cbToken goes both as an
        // argument and inside the query map.
        getApiService().getApproveListForEdit(
            cbToken, appId, url + "/api/product/cmsContent/getApproveListForEdit",
            map
        ).doOnSubscribe {
            addDisposable(it)
        }.compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<BaseWidgetData>>() {
                override fun onSuccess(data: ArrayList<BaseWidgetData>) {
                    data.forEach {
                        it.review = true;
                        it.statusFlag = statusFlag;
                    }
                    mView?.getApproveListSuccess(data, isLoadMore, statusFlag)
                }

                override fun onError(e: ApiException) {
                }

                override fun finished(isSuccess: Boolean) {
                }
            })
    }

    /**
     * 方法描述：批量提交产品审核
     */
    fun createProIns(reviews: ArrayList<ReviewEntity>, reviewSuccess: (statue: Boolean, msg: String) -> Unit) {
        getApiService().batchCreateProIns(reviews)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ResultEntity>() {
                override fun onError(e: ApiException) {
                    // A transport or API error goes to showError, and reviewSuccess is not
                    // invoked.
                    showError(e)
                }

                override fun onSuccess(result: ResultEntity) {
                    showContent()
                    // Only code 0 counts as success; a null or nonzero code, such as 500 with msg
                    // "x", yields (false, "x"), or (false, "") when msg is null.
                    if (result.code == null || result.code != 0) {
                        reviewSuccess.invoke(false, result.msg ?: "")
                    } else {
                        reviewSuccess.invoke(true, "")
                    }
                }

                override fun finished(isSuccess: Boolean) {
                    mView?.dissMissLoad()
                }
            })
    }
}
