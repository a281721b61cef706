package com.dalrotia.client.ui.module_province.oa

import com.brineno.guanhuaiclient.entity.UserRow
import com.dalrotia.client.net.IView

/** Pages of the tenant's users for the user picker. */
interface UserListView : IView {
    fun userPageSuccess(isLoadMore: Boolean, data: ArrayList<UserRow>)
}
