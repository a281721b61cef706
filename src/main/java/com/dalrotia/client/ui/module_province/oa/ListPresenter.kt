/*
 * Fetches the current user's paged OA task and process lists and gives each page to ListView along
 * with isLoadMore. There are two page counters. The to-do and done lists share taskPage, and the
 * four process calls share processPage. A call with isLoadMore false resets the counter, so a list
 * that starts fresh should pass false. A failure still calls the view with an empty list, so the
 * view gets an answer either way.
 */
package com.dalrotia.client.ui.module_province.oa

import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListEntity
import com.brineno.guanhuaiclient.entity.pageCurrentUserProcessList
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.AppInfoUtils
import io.reactivex.Observable

/**
 * The OA lists of the current user: each request asks for the first page, or the next one when
 * isLoadMore; modelKey narrows them to one kind of form ("" for all).
 */
class ListPresenter : BasePresenter<ListView>() {
    /**
     * Shared by the to-do and done lists; processPage is shared by every process list.
     */
    private var taskPage = 1
    private var processPage = 1

    /**
     * Moves before the request is sent, whatever its outcome. A first call gives 1, and two
     * load-mores after it give 2, then 3.
     */
    private fun nextTaskPage(isLoadMore: Boolean): Int {
        taskPage = if (isLoadMore) taskPage + 1 else 1
        return taskPage
    }

    private fun nextProcessPage(isLoadMore: Boolean): Int {
        processPage = if (isLoadMore) processPage + 1 else 1
        return processPage
    }

    /**
     * Read on every call, so a change to appPageSize takes effect on the next request; it is sent
     * as text.
     */
    private val pageSize get() = AppInfoUtils.appPageSize.toString()

    fun pageCurrentUserToDoTaskList(modelKey: String, oaToken: String, tenantId: Int, isLoadMore: Boolean) {
        // The to-do and done lists both go through tasks(), so both answer through
        // getPageCurrentUserToDoTaskListSuccess.
        tasks(apiService.pageCurrentUserToDoTaskList(oaToken, "", "", oaToken, tenantId, 0, 0, modelKey, true, nextTaskPage(isLoadMore), pageSize), isLoadMore)
    }

    fun pageCurrentUserDoneTaskList(modelKey: String, oaToken: String, tenantId: Int, isLoadMore: Boolean) {
        tasks(apiService.pageCurrentUserDoneTaskList(oaToken, "", "", oaToken, tenantId, 0, 0, modelKey, false, true, nextTaskPage(isLoadMore), pageSize), isLoadMore)
    }

    fun pageCurrentUserProcessList(modelKey: String, oaToken: String, tenantId: Int, isLoadMore: Boolean) {
        processes(apiService.pageCurrentUserProcessList(oaToken, "", "", oaToken, tenantId, modelKey, 0, nextProcessPage(isLoadMore), pageSize), isLoadMore)
    }

    fun pageCurrentUserProcessListByStatus(modelKey: String, oaToken: String, tenantId: Int, status: Int, isLoadMore: Boolean) {
        processes(apiService.pageCurrentUserProcessListByStutus(oaToken, "", "", oaToken, tenantId, modelKey, 0, status, nextProcessPage(isLoadMore), pageSize), isLoadMore)
    }

    fun pageProcessList(modelKey: String, oaToken: String, tenantId: Int, isLoadMore: Boolean) {
        processes(apiService.pageProcessList(oaToken, "", "", oaToken, tenantId, modelKey, 0, nextProcessPage(isLoadMore), tenantId, true, true, pageSize), isLoadMore)
    }

    fun pageProcessListByStutus(modelKey: String, oaToken: String, tenantId: Int, status: Int, isLoadMore: Boolean) {
        processes(apiService.pageProcessListByStutus(oaToken, "", "", oaToken, tenantId, modelKey, 0, status, nextProcessPage(isLoadMore), tenantId, true, true, pageSize), isLoadMore)
    }

    private fun tasks(request: Observable<PageCurrentUserToDoTaskListEntity>, isLoadMore: Boolean) {
        // doOnSubscribe hands the subscription to addDisposable before the request runs.
        request.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<PageCurrentUserToDoTaskListEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                    // On failure the view still gets a page call, with an empty list and the same
                    // isLoadMore.
                    mView?.getPageCurrentUserToDoTaskListSuccess(isLoadMore, arrayListOf())
                }

                override fun onSuccess(result: PageCurrentUserToDoTaskListEntity) {
                    showContent()
                    mView?.getPageCurrentUserToDoTaskListSuccess(isLoadMore, result.data.rows)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * The process endpoints return Observables of pageCurrentUserProcessList or a subtype. The
     * cast lets one subscriber serve them all, and it is sound because the stream only emits
     * values that are read as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun processes(request: Observable<out pageCurrentUserProcessList?>, isLoadMore: Boolean) {
        (request as Observable<pageCurrentUserProcessList?>).doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<pageCurrentUserProcessList?>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                    mView?.pageCurrentUserProcessListSuccess(isLoadMore, arrayListOf())
                }

                override fun onSuccess(result: pageCurrentUserProcessList?) {
                    showContent()
                    // A null result or missing data gives an empty list instead of a crash.
                    mView?.pageCurrentUserProcessListSuccess(isLoadMore, result?.data?.rows ?: arrayListOf())
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
