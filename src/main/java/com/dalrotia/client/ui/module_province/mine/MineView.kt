/*
 * Each method receives one request's parsed result. getDataInfoSuccess and
 * getImResponseDataSuccess also carry a type or an isLoadMore flag, so the view can tell which
 * list or page the data belongs to. The bind, scan and confirm results all arrive as SuccessData.
 */
package com.dalrotia.client.ui.module_province.mine

import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.DataInfoEntity
import com.brineno.guanhuaiclient.entity.DataItemcwyz
import com.brineno.guanhuaiclient.entity.ImPageData
import com.brineno.guanhuaiclient.entity.PlatformCategory
import com.brineno.guanhuaiclient.entity.SuccessData
import com.dalrotia.client.net.IView

/**
 * Results of MInePresenter for the OA tab.
 */
interface MineView : IView {
    fun oaGetUserSuccess(data: Data)
    fun getDataInfoSuccess(entity: DataInfoEntity, type: Int)
    fun getgetWorkbenchSuccess(data: List<PlatformCategory>)
    fun getoaCwyzListSuccess(data: ArrayList<DataItemcwyz>)
    fun getImResponseDataSuccess(isLoadMore: Boolean, data: ImPageData)
    fun bindSuccess(data: SuccessData)
    fun scanSuccess(data: SuccessData)
    fun confirmSuccess(data: SuccessData)
}
