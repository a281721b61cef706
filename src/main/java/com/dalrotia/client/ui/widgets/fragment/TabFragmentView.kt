package com.dalrotia.client.ui.widgets.fragment

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.net.IView

/**
 * A channel page: its first page of rows, the next pages, and the next pages of a two-per-row grid.
 */
interface TabFragmentView : IView {
    fun initData(data: ArrayList<BaseWidgetData>)

    fun addData(data: ArrayList<BaseWidgetData>)

    fun addTwoNewsData(data: ArrayList<BaseWidgetData>)
}
