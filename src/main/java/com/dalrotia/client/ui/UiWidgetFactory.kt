package com.dalrotia.client.ui

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget

/**
 * Makes the view of a server widget. Only the banner is in this build.
 */
object UiWidgetFactory {
    fun getUiWidget(context: Context, data: BaseWidgetData, third: Any?, keyword: String? = null): View =
        NormalBannerWidget(context, data)
}
