/*
 * Fills each list row with the widget UiWidgetFactory builds from that row's data. As rows bind,
 * it keeps the most recently bound carousel widget and the most recently bound two-per-row widget.
 * This lets the screen pause or destroy the carousel's video and pass further rows to the
 * two-per-row widget.
 */
package com.dalrotia.client.ui

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.demon.logger.Logger
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.databinding.ItemChannelDataBinding
import com.dalrotia.client.ui.widgets.TwoNewsOneRowWidget
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * The list adapter of widget rows: each row holds the widget UiWidgetFactory makes for its data.
 * (It stood in TabFragment as an inner class; CommonWidgetDataListActivity uses it too.)
 */
class UiIWidgetInflateAdapter :
    BindingQuickAdapter<BaseWidgetData, ItemChannelDataBinding>() {
    private var mTwoNewsOneRowWidget: TwoNewsOneRowWidget? = null
    private var videoWidget: NormalBannerWidget? = null
    private val TAG = "UiIWidgetInflateAdapter"
    var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    var keyword: String? = null

    override fun convert(holder: BindingHolder<ItemChannelDataBinding>, item: BaseWidgetData) {
        //加载所有类型布局
        val itemView = holder.binding.root
        // Rows are recycled, so the widget left by the row's previous item is removed before the
        // new one is added.
        itemView.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A null widget, as for an unknown section type, leaves the row empty.
        val uiWidget = UiWidgetFactory.getUiWidget(itemView.context, item, null, keyword)
        uiWidget?.let {
            itemView.addView(it as View, layoutParams)
            Logger.d(
                TAG,
                "convert() called  itemView=$uiWidget ， adapterPosition = ${holder.adapterPosition}"
            )

            if (uiWidget is NormalBannerWidget) {
                videoWidget = uiWidget
            }

            if (uiWidget is TwoNewsOneRowWidget) {
                mTwoNewsOneRowWidget = uiWidget
            }
        }
    }

    fun onVideoReset() {

    }

    fun onVideoPause() {
        try {
            videoWidget?.videoPause()
        } catch (e: Exception) {
        }
    }

    /**
     * Destroys only the carousel widget last kept, then clears the reference so a later call does
     * nothing.
     */
    fun onDestroy() {
        try {
            videoWidget?.onDestroy()
            videoWidget = null
        } catch (e: Exception) {
        }
    }


    /**
     * Goes to the two-per-row widget bound most recently; without one, nothing happens.
     */
    fun addTwoNewsOneRowData(list: ArrayList<BaseWidgetData>) {
        mTwoNewsOneRowWidget?.addData(list)
    }

}
