package com.dalrotia.client.ui.module_review

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.net.IView

/**
 * What ReviewMainPresenter reports: a page of the approval list, tagged with the status it was
 * fetched under.
 */
interface ReviewMainView : IView {
    fun getApproveListSuccess(data: ArrayList<BaseWidgetData>, isLoadMore: Boolean, statusFlag: String)
}
