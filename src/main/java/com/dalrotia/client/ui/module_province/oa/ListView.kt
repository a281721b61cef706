/*
 * Both methods carry the isLoadMore of the request that produced the rows, so the view can append
 * a later page or replace the list with a first one. After a failed request they receive an empty
 * list.
 */
package com.dalrotia.client.ui.module_province.oa

import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListRows
import com.brineno.guanhuaiclient.entity.pageCurrentUserProcessListRows
import com.dalrotia.client.net.IView

/** Pages of the OA lists: tasks (to-do, done) and processes. */
interface ListView : IView {
    fun getPageCurrentUserToDoTaskListSuccess(isLoadMore: Boolean, data: ArrayList<PageCurrentUserToDoTaskListRows>)

    fun pageCurrentUserProcessListSuccess(isLoadMore: Boolean, data: ArrayList<pageCurrentUserProcessListRows>)
}
