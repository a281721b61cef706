/*
 * Results the OA form screen receives from its requests, one callback per request: file uploads,
 * the user and department tree, a process's detail, approval nodes and comments, the outcomes of
 * starting, updating, claiming and finishing a process and of the vehicle, meeting-room and leave
 * locks, and lookups of goods, cars, rooms, leave days and documents.
 */
package com.dalrotia.client.ui.module_province.oa

import com.brineno.guanhuaiclient.entity.ApprovalProcessResponse
import com.brineno.guanhuaiclient.entity.CarInfo
import com.brineno.guanhuaiclient.entity.CommentData
import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.Dept
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.GoodsData
import com.brineno.guanhuaiclient.entity.LeaveResponse
import com.brineno.guanhuaiclient.entity.LockSuccessData
import com.brineno.guanhuaiclient.entity.MeetingRoomResponse
import com.brineno.guanhuaiclient.entity.ResponseWrapper
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.wenDetailEntity
import com.dalrotia.client.net.IView

/**
 * The OA form screen. The obsUpload* answers come off the main thread, with data a JSON object
 * {code, url}; code 0 is a stored file.
 */
interface SealView : IView {
    /**
     * The three obsUpload callbacks share one shape: an int key (type or tag), the file name, and
     * the JSON answer described above.
     */
    fun obsUploadFile(type: Int, name: String, data: String)
    fun obsUploadFileForBX(tag: Int, name: String, data: String)
    fun obsUploadFileForXH(tag: Int, name: String, data: String)
    fun oaGetUserSuccess(data: Data)
    fun oaGetDeptTreeSuccess(list: ArrayList<Dept>)
    fun getProcessDetailSuccess(data: DetailData)
    fun getApprovalNodeListSuccess(data: ApprovalProcessResponse, deptName: String)
    fun getlistCommentSuccess(data: ArrayList<CommentData>)
    fun startProcessSuccess(data: SuccessData)
    fun preDecreaseSuccess(data: SuccessData)
    fun updateProcessSuccess(data: SuccessData)
    fun vehicleLockSuccess(data: SuccessData)
    fun lockMeetingRoomSuccess(data: SuccessData)
    fun claimTaskSuccess(data: SuccessData)
    fun finishedSuccess(data: SuccessData)
    fun leaveLockSuccess(data: LockSuccessData)
    fun calculateDaysSuccess(data: LeaveResponse)
    /**
     * tag accompanies the goods list so one callback can serve several goods lookups.
     */
    fun getGoodsSuccess(list: ArrayList<GoodsData>, tag: Int)
    fun getCarsSuccess(data: ArrayList<CarInfo>)
    fun wenListByReceiptIdSuccess(data: ResponseWrapper)
    fun selectMeetingRoomSuccess(response: MeetingRoomResponse)
    fun wenFindDetailByIdSuccess(data: wenDetailEntity.DataEntity)
}
