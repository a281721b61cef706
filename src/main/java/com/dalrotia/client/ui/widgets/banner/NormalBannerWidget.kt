package com.dalrotia.client.ui.widgets.banner

import android.content.Context
import android.widget.LinearLayout
import com.brineno.guanhuaiclient.entity.BaseWidgetData

/**
 * A banner widget. It holds its pages in its first child.
 */
class NormalBannerWidget(context: Context, val data: BaseWidgetData) : LinearLayout(context) {
    init {
        addView(LinearLayout(context))
    }

    fun videoPause() {
    }

    fun onDestroy() {
    }
}
