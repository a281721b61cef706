/*
 * Signs in through authentication and oaGetUser, then loads two separately paged lists: the user's
 * meal applications and the meal to-do tasks. Both pass through request, which clears the loading
 * indicator on every answer. A failed list load hands the view an empty list with the same
 * isLoadMore flag. Giving up an approved meal posts a BusinessMealRefreshPage event instead of
 * reloading directly.
 */
package com.dalrotia.client.ui.module_shop.ui.meal

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.brineno.guanhuaiclient.entity.BusinessMealRefreshPage
import com.brineno.guanhuaiclient.entity.OfficialMealApply
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListEntity
import com.brineno.guanhuaiclient.entity.oaUserResponseData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.AppInfoUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * The business meal list: signs in to the province OA platform, then pages the user's meal
 * applications (by tab status, date range and keyword) or the meal to-do tasks.
 */
class OneNewsOneShopBusinessMealPresenter : BasePresenter<OneNewsOneShopBusinessMealView>() {
    /**
     * Page counters for the two lists, kept apart so paging one list does not move the other.
     */
    private var page = 1
    private var taskPage = 1

    /**
     * Read again on each request, so a changed app page size applies to the next page.
     */
    private val pageSize get() = AppInfoUtils.appPageSize.toString()

    /**
     * The failure callback drops the exception; the caller only learns that sign-in failed.
     */
    fun authentication(success: (AuthenticationEntity) -> Unit, error: () -> Unit) {
        request(apiService.authentication(), { error() }, success)
    }

    /**
     * Tenant 0 here; on failure the loading indicator is dismissed, which request has already done
     * too.
     */
    fun oaGetUser(oaToken: String) {
        request(apiService.oaGetUser(oaToken, "", "", oaToken, 0), { mView?.dissMissLoad() }) { result: oaUserResponseData ->
            mView?.oaGetUserSuccess(result.data)
        }
    }

    fun pageCurrentUserAffAirsProcessList(
        oaToken: String?, beginTime: String, endTime: String, keyword: String, status: Int, isLoadMore: Boolean = false
    ) {
        // A refresh resets to page 1, and each load-more moves one page on; a refresh followed by
        // two load-mores asks for page 3.
        page = if (isLoadMore) page + 1 else 1
        val token = oaToken ?: ""
        // A null token is sent as an empty string in both token positions, and "affairs_user_shop"
        // picks the form whose applications are listed.
        request(apiService.pageCurrentUserAffAirsProcessList(token, "", "", token, 0, beginTime, endTime, "affairs_user_shop", keyword, status, page, pageSize),
            { mView?.getDateList(isLoadMore, arrayListOf()) }) { result: ArrayList<OfficialMealApply> ->
            mView?.getDateList(isLoadMore, result)
        }
    }

    fun pageCurrentUserToDoTaskList(formKey: String, oaToken: String?, tenantId: Int, isLoadMore: Boolean) {
        taskPage = if (isLoadMore) taskPage + 1 else 1
        val token = oaToken ?: ""
        // Only the rows of the answer's data reach the view.
        request(apiService.pageCurrentUserToDoTaskList(token, "", "", token, tenantId, 0, 0, formKey, true, taskPage, pageSize),
            { mView?.getPageCurrentUserToDoTaskListSuccess(isLoadMore, arrayListOf()) }) { result: PageCurrentUserToDoTaskListEntity ->
            mView?.getPageCurrentUserToDoTaskListSuccess(isLoadMore, result.data.rows)
        }
    }

    /** Gives up an approved meal (type 5 within meal time, 6 outside it); the list then reloads. */
    fun completeTask(oaToken: String?, type: Int, processId: String, reason: String) {
        val token = oaToken ?: ""
        // The server receives processId, type and reason as one parameter map.
        val param = ArrayMap<String, Any>()
        param["processId"] = processId
        param["type"] = type
        param["reason"] = reason
        // Code 0 posts the refresh event; any other code shows the server's message, and a
        // transport failure shows the exception as a toast.
        request(apiService.abandoned(token, "", "", token, 0, param), { toast(it) }) { result: AddCartStateEntity ->
            if (result.code == 0) EventBus.getDefault().post(BusinessMealRefreshPage()) else toastMsg(result.message)
        }
    }

    /**
     * Both paths dismiss the loading indicator before the caller's callback runs, so callbacks
     * need not do it.
     */
    private fun <T : Any> request(observable: Observable<T>, failed: (ApiException?) -> Unit, success: (T) -> Unit) {
        observable.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                    mView?.dissMissLoad()
                    failed(e)
                }

                override fun onSuccess(result: T) {
                    showContent()
                    mView?.dissMissLoad()
                    success(result)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
