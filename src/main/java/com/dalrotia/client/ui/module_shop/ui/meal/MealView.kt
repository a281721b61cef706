/*
 * The form screen's callbacks each take the answer of one MealPresenter call. Approve, reject and
 * cancel share startProcessSuccess.
 */
package com.dalrotia.client.ui.module_shop.ui.meal

import com.brineno.guanhuaiclient.entity.ApprovalProcessResponse
import com.brineno.guanhuaiclient.entity.CommentData
import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.DataItemcwyz
import com.brineno.guanhuaiclient.entity.Dept
import com.brineno.guanhuaiclient.entity.DetailData
import com.brineno.guanhuaiclient.entity.MealsData
import com.brineno.guanhuaiclient.entity.SuccessData
import com.dalrotia.client.net.IView

/** The business meal application form and its approval flow. */
interface MealView : IView {
    /**
     * Receives the inner data of a process-detail answer.
     */
    fun getProcessDetailSuccess(data: DetailData)

    fun getlistCommentSuccess(data: ArrayList<CommentData>)

    fun oaGetUserSuccess(data: Data)

    fun oaGetDeptTreeSuccess(data: ArrayList<Dept>)

    /**
     * deptName is the value the screen passed to getApprovalNodeList, returned here unchanged next
     * to the server's answer.
     */
    fun getApprovalNodeListSuccess(data: ApprovalProcessResponse, deptName: String)

    fun claimTaskSuccess(data: SuccessData)

    /** A process started, or (approve, reject, cancel) moved on: the form closes on success. */
    fun startProcessSuccess(data: SuccessData)

    fun generateFormByKey(data: SuccessData)

    fun getoaCwyzListSuccess(data: ArrayList<DataItemcwyz>)

    fun preDecreaseSuccess(data: SuccessData)

    fun getAllShopSuccess(data: ArrayList<MealsData>)
}
