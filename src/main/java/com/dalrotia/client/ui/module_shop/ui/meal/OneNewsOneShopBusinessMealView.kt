package com.dalrotia.client.ui.module_shop.ui.meal

import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.OfficialMealApply
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListRows
import com.dalrotia.client.net.IView

/** The business meal list: the user's applications (tabs 2, 3) and to-do tasks (tab 1). */
interface OneNewsOneShopBusinessMealView : IView {
    fun getDateList(isLoadMore: Boolean, data: ArrayList<OfficialMealApply>)

    fun getPageCurrentUserToDoTaskListSuccess(isLoadMore: Boolean, data: ArrayList<PageCurrentUserToDoTaskListRows>)

    fun oaGetUserSuccess(data: Data)
}
