package com.dalrotia.client.ui.module_wy_number

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.net.IView

/**
 * An account's works: one page at a time.
 */
interface HomePageAView : IView {
    fun getAccountDynamic(data: ArrayList<BaseWidgetData>)
}
