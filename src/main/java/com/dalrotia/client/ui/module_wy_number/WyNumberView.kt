package com.dalrotia.client.ui.module_wy_number

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.net.IView

/**
 * The feed of the followed accounts: one page of their content at a time.
 */
interface WyNumberView : IView {
    fun getAccountContentFocus(data: ArrayList<BaseWidgetData>)
}
