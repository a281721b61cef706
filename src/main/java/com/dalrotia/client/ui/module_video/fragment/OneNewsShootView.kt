package com.dalrotia.client.ui.module_video.fragment

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.net.IView

/** The short-video grid: a page of items arrives, fresh or to append. */
interface OneNewsShootView : IView {
    fun listForNewsByChannelId(isLoadMore: Boolean, list: ArrayList<BaseWidgetData>)
}
