/*
 * Each public method sends one OA gateway call through request and passes its answer to a single
 * MealView callback. The presenter keeps no state of its own, so calls can go in any order. The
 * form screen decides the order, for example fetching the process detail before listing comments
 * or claiming a task. When mView is null, the answer is dropped.
 */
package com.dalrotia.client.ui.module_shop.ui.meal

import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.OaCompleteData
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.StopProcess
import com.brineno.guanhuaiclient.entity.SuccessData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import io.reactivex.Observable

/**
 * The business meal form's calls to the OA gateway. Each sends the OA token as Authorization and
 * as X-XSRF-TOKEN, with the tenant id. Approving, rejecting and cancelling answer like a start:
 * through startProcessSuccess, which closes the form on success.
 */
class MealPresenter : BasePresenter<MealView>() {

    fun oaGetUser(oaToken: String) {
        // The tenant id is fixed at 0 for this call, and only the answer's inner data reaches the
        // view.
        request(apiService.oaGetUser(oaToken, "", "", oaToken, 0)) { mView?.oaGetUserSuccess(it.data) }
    }

    fun getAllShopList(oaToken: String, tenantId: Int) {
        // tenantId fills two parameter slots of this call, and the whole answer list goes to
        // getAllShopSuccess.
        request(apiService.getAllShopList(oaToken, "", "", oaToken, tenantId, tenantId)) { mView?.getAllShopSuccess(it) }
    }

    fun listTenantDeptTree(oaToken: String, tenantId: Int) {
        request(apiService.listTenantDeptTree(oaToken, "", "", oaToken, tenantId)) { mView?.oaGetDeptTreeSuccess(it.data) }
    }

    fun generateFormByKey(oaToken: String, tenantId: Int) {
        request(apiService.generateFormByKey(oaToken, "", "", oaToken, tenantId)) { mView?.generateFormByKey(it) }
    }

    fun oaMune(oaToken: String, tenantId: Int, oaCode: String) {
        // oaCode goes to the server unchanged, and the returned items reach the view through
        // getoaCwyzListSuccess.
        request(apiService.oaMune(oaToken, "", "", oaToken, tenantId, oaCode)) { mView?.getoaCwyzListSuccess(it.data) }
    }

    fun findProcessDetailByCondition(oaToken: String, tenantId: Int, processInstanceId: String, processId: String?) {
        // A null processId is sent as an empty string, so the call is still made with only the
        // instance id.
        request(apiService.findProcessDetailByCondition(oaToken, "", "", oaToken, tenantId, processInstanceId, processId ?: "")) {
            mView?.getProcessDetailSuccess(it.data)
        }
    }

    fun getApprovalNodeList(oaToken: String, tenantId: Int, node: ApprovalNode, deptName: String) {
        // deptName is not sent to the server; it is handed back with the nodes so the view knows
        // which department they belong to.
        request(apiService.getApprovalNodeList(oaToken, "", "", oaToken, tenantId, node)) { mView?.getApprovalNodeListSuccess(it, deptName) }
    }

    fun listComment(oaToken: String, tenantId: Int, taskId: String, type: String) {
        request(apiService.listComment(oaToken, "", "", oaToken, tenantId, taskId, type)) { mView?.getlistCommentSuccess(it.data) }
    }

    fun claimTask(oaToken: String, tenantId: Int, taskId: String) {
        request(apiService.claimTask(oaToken, "", "", oaToken, tenantId, taskId)) { mView?.claimTaskSuccess(it) }
    }

    fun startProcess(oaToken: String, tenantId: Int, data: StartProcessJsonData) {
        request(apiService.startProcess(oaToken, "", "", oaToken, tenantId, data)) { mView?.startProcessSuccess(it) }
    }

    fun stopProcess(oaToken: String, tenantId: Int, data: StopProcess) {
        request(apiService.stopProcess(oaToken, "", "", oaToken, tenantId, data)) { mView?.startProcessSuccess(it) }
    }

    fun oaComplete(oaToken: String, tenantId: Int, data: OaCompleteData) {
        request(apiService.oaComplete(oaToken, "", "", oaToken, tenantId, data)) { mView?.startProcessSuccess(it) }
    }

    fun oaReject(oaToken: String, tenantId: Int, data: OaCompleteData) {
        request(apiService.oaReject(oaToken, "", "", oaToken, tenantId, data)) { mView?.startProcessSuccess(it) }
    }

    /**
     * Registers the subscription with addDisposable as soon as it starts, then runs the call
     * through RxScheduler.sync before reaching the callback.
     */
    private fun <T : Any> request(observable: Observable<T>, success: (T) -> Unit) {
        observable.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                // A failure both sets the error state and shows a toast, and the success callback
                // is not run.
                override fun onError(e: ApiException?) {
                    showError(e)
                    toast(e)
                }

                override fun onSuccess(result: T) {
                    showContent()
                    success(result)
                }

                // Completion needs no extra step, because onError and onSuccess already set the
                // screen state.
                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
