/*
 * Each public method builds one apiService call and runs it through request(). That helper
 * subscribes with RxScheduler.sync, registers the subscription through addDisposable and reports
 * errors with showError. On success it calls showContent and passes the result to a single
 * SealView callback. Several writes share a callback: stopProcess, oaComplete, oaReject and
 * wenUpdate all answer through updateProcessSuccess, and startProcess and registration both answer
 * through startProcessSuccess. Uploads leave this path: they run on a plain thread and answer with
 * JSON text.
 */
package com.dalrotia.client.ui.module_province.oa

import com.brineno.guanhuaiclient.entity.ApplyLeaveDays
import com.brineno.guanhuaiclient.entity.ApprovalNode
import com.brineno.guanhuaiclient.entity.DocumentInfo
import com.brineno.guanhuaiclient.entity.DocumentInfoUpdate
import com.brineno.guanhuaiclient.entity.MeetingRoom
import com.brineno.guanhuaiclient.entity.OaCompleteData
import com.brineno.guanhuaiclient.entity.PreDecreaseData
import com.brineno.guanhuaiclient.entity.StartProcessJsonData
import com.brineno.guanhuaiclient.entity.StopProcess
import com.brineno.guanhuaiclient.entity.Vehicle
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.OkHttpNet
import io.reactivex.Observable
import org.json.JSONObject
import java.io.File

/**
 * The OA form's requests. As in the other OA presenters, the OA token goes in both the
 * Authorization and the X-XSRF-TOKEN header.
 */
class SealPresenter : BasePresenter<SealView>() {

    private fun <T> request(observable: Observable<T>?, success: (T) -> Unit) {
        // A null observable is dropped with no request and no callback.
        observable ?: return
        observable.doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                // A failure reaches the view only through showError; no SealView callback fires.
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: T) {
                    showContent()
                    // The success lambda runs only while a view is attached.
                    mView?.let { success(result) }
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun oaGetUser(oaToken: String) =
        request(apiService.oaGetUser(oaToken, "", "", oaToken, 0)) { mView?.oaGetUserSuccess(it.data) }

    fun listTenantDeptTree(oaToken: String, tenantId: Int) =
        request(apiService.listTenantDeptTree(oaToken, "", "", oaToken, tenantId)) { mView?.oaGetDeptTreeSuccess(it.data) }

    fun findProcessDetailByCondition(oaToken: String, tenantId: Int, processInstanceId: String) =
        request(apiService.findProcessDetailByCondition(oaToken, "", "", oaToken, tenantId, processInstanceId, "")) {
            mView?.getProcessDetailSuccess(it.data)
        }

    fun getApprovalNodeList(oaToken: String, tenantId: Int, node: ApprovalNode, deptName: String) =
        request(apiService.getApprovalNodeList(oaToken, "", "", oaToken, tenantId, node)) {
            // The whole response goes back with deptName unchanged, so the view can tell which
            // department the nodes belong to.
            mView?.getApprovalNodeListSuccess(it, deptName)
        }

    fun listComment(oaToken: String, tenantId: Int, taskId: String, type: String) =
        request(apiService.listComment(oaToken, "", "", oaToken, tenantId, taskId, type)) { mView?.getlistCommentSuccess(it.data) }

    fun claimTask(oaToken: String, tenantId: Int, taskId: String) =
        request(apiService.claimTask(oaToken, "", "", oaToken, tenantId, taskId)) { mView?.claimTaskSuccess(it) }

    fun stopProcess(oaToken: String, tenantId: Int, stopProcess: StopProcess) =
        request(apiService.stopProcess(oaToken, "", "", oaToken, tenantId, stopProcess)) { mView?.updateProcessSuccess(it) }

    fun oaComplete(oaToken: String, tenantId: Int, data: OaCompleteData) =
        request(apiService.oaComplete(oaToken, "", "", oaToken, tenantId, data)) { mView?.updateProcessSuccess(it) }

    fun oaReject(oaToken: String, tenantId: Int, data: OaCompleteData) =
        request(apiService.oaReject(oaToken, "", "", oaToken, tenantId, data)) { mView?.updateProcessSuccess(it) }

    fun startProcess(oaToken: String, tenantId: Int, postData: StartProcessJsonData) =
        request(apiService.startProcess(oaToken, "", "", oaToken, tenantId, postData)) { mView?.startProcessSuccess(it) }

    /** Saves a registered document; the answer's data is its receipt id. */
    fun registration(oaToken: String, tenantId: Int, data: DocumentInfo) =
        request(apiService.registration(oaToken, "", "", oaToken, tenantId, data)) { mView?.startProcessSuccess(it) }

    fun wenUpdate(oaToken: String, tenantId: Int, data: DocumentInfoUpdate) =
        request(apiService.wenUpdate(oaToken, "", "", oaToken, tenantId, data)) { mView?.updateProcessSuccess(it) }

    fun wenFindDetailById(oaToken: String, tenantId: Int, id: String) =
        request(apiService.wenFindDetailById(oaToken, "", "", oaToken, tenantId, id)) { mView?.wenFindDetailByIdSuccess(it.data) }

    fun wenListByReceiptId(oaToken: String, tenantId: Int, id: String) =
        request(apiService.wenListByReceiptId(oaToken, "", "", oaToken, tenantId, id)) { mView?.wenListByReceiptIdSuccess(it) }

    /**
     * The id is sent wrapped in a one-entry map under the key "id".
     */
    fun finished(oaToken: String, tenantId: Int, id: String) =
        request(apiService.finished(oaToken, "", "", oaToken, tenantId, mapOf("id" to id))) { mView?.finishedSuccess(it) }

    /** The cars of the given status (1 free, 4 out), all on one page. */
    fun carSelectList(oaToken: String, tenantId: Int, status: Int) =
        request(apiService.carSelectList(oaToken, "", "", oaToken, tenantId, 1, "100", status)) { mView?.getCarsSuccess(it.data) }

    fun vehicleLock(oaToken: String, tenantId: Int, vehicleId: Int) =
        request(apiService.vehicleLock(oaToken, "", "", oaToken, tenantId, Vehicle(vehicleId))) { mView?.vehicleLockSuccess(it) }

    /**
     * applyDays is a Double, so a fractional day count can be sent.
     */
    fun leaveLock(oaToken: String, tenantId: Int, applyDays: Double, leaveType: Int, startTime: String, endTime: String) =
        request(apiService.leaveLock(oaToken, "", "", oaToken, tenantId, ApplyLeaveDays(applyDays, leaveType, startTime, endTime))) {
            mView?.leaveLockSuccess(it)
        }

    /** The annual leave days left to the user. */
    fun calculateDays(oaToken: String, tenantId: Int) =
        request(apiService.calculateDays(oaToken, "", "", oaToken, tenantId)) { mView?.calculateDaysSuccess(it) }

    fun meetingRoomLock(oaToken: String, tenantId: Int, meetingRoomCode: String, starTime: String, endTime: String) =
        request(apiService.meetingRoomLock(oaToken, "", "", oaToken, tenantId, MeetingRoom(meetingRoomCode, starTime, endTime))) {
            mView?.lockMeetingRoomSuccess(it)
        }

    /** The rooms free between the two times. */
    fun selectMeetingRoomList(oaToken: String, tenantId: Int, startTime: String, endTime: String) =
        request(apiService.selectMeetingRoomList(oaToken, "", "", oaToken, tenantId, startTime, endTime)) {
            mView?.selectMeetingRoomSuccess(it)
        }

    fun preDecrease(oaToken: String, tenantId: Int, data: PreDecreaseData) =
        request(apiService.preDecrease(oaToken, "", "", oaToken, tenantId, data)) { mView?.preDecreaseSuccess(it) }

    /** Consumables whose name holds goodsName; tag names the goods row that asked. */
    fun selectList(oaToken: String, tenantId: Int, goodsName: String, tag: Int) =
        request(apiService.selectList(oaToken, "", "", oaToken, tenantId, goodsName, "consumables")) {
            // tag comes back unchanged with the goods, so the answer reaches the row that asked.
            mView?.getGoodsSuccess(it.data, tag)
        }

    /**
     * The three upload entries differ only in the view callback; type or tag and name pass through
     * unchanged, so the view can match the answer to the field that asked.
     */
    fun obsUploadFile(type: Int, name: String, file: File) = upload(file) { mView?.obsUploadFile(type, name, it) }

    fun obsUploadFileForBX(tag: Int, name: String, file: File) = upload(file) { mView?.obsUploadFileForBX(tag, name, it) }

    fun obsUploadFileForXH(tag: Int, name: String, file: File) = upload(file) { mView?.obsUploadFileForXH(tag, name, it) }

    /** Stores the file through the app's object storage upload, off the main thread: {code, url}. */
    private fun upload(file: File, done: (String) -> Unit) {
        // The callback runs on this background thread, not the main one, so the view must move to
        // the UI thread before touching views. The thread is not registered with addDisposable.
        Thread {
            val url = OkHttpNet.getInstance().upload("1", file)
            // An empty url gives code -1 and any other url gives code 0, so a success reads
            // {"code":0,"url":...}.
            done(JSONObject().put("code", if (url.isEmpty()) -1 else 0).put("url", url).toString())
        }.start()
    }
}
