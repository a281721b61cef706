package com.dalrotia.client.ui.widgets

import android.content.Context
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.LayoutTwoNewsOneRowWidgetBinding

/**
 * A grid of news, two per row: the section's items (sectionInfoList), to which a channel's next
 * pages are appended (addData).
 */
class TwoNewsOneRowWidget(context: Context, val data2: BaseWidgetData) :
    BaseWidget<LayoutTwoNewsOneRowWidgetBinding>(context, data2) {
    val baseData: BaseWidgetData? = data2
    private val mAdapter = TwoNewsOneRowAdapter(context, this)

    init {
        binding.rvList.adapter = mAdapter
        mAdapter.setList(data2.sectionInfoList ?: arrayListOf())
    }

    fun addData(list: ArrayList<BaseWidgetData>) {
        mAdapter.addData(list)
    }

    override fun needDividingLine(): Boolean = false

    override fun setData(data: WidgetData) {
    }
}
