/*
 * Base of the order, payment and refund lists. It reuses the product search layout, hides that
 * layout's search controls, sets the title from a string resource and asks for the first page when
 * created. Subclasses say what to request and how to bind a row, and their pages arrive through
 * setData.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.util.AppInfoUtils
import com.lxj.xpopup.core.CenterPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A titled list of the shop's orders or records, a page at a time: [load] asks the presenter,
 * whose pages come back through the screen to [setData].
 */
abstract class PosRecordListPopup<T>(context: Context, private val title: Int) : CenterPopupView(context) {
    /**
     * Each row uses item_pos_record and is filled by the subclass's bind.
     */
    private val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_pos_record) {
        override fun convert(holder: BaseViewHolder, item: T) = bind(holder, item)
    }

    protected abstract fun load(isLoadMore: Boolean)

    protected abstract fun bind(holder: BaseViewHolder, item: T)

    override fun getImplLayoutId(): Int = R.layout.popup_pos_list

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).setText(title)
        // INVISIBLE keeps the field's space in the layout, while the search button is removed with
        // GONE.
        findViewById<View>(R.id.et_keyword).visibility = View.INVISIBLE
        findViewById<View>(R.id.tv_search).visibility = View.GONE
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.srl).apply {
            setEnableRefresh(false)
            setOnLoadMoreListener { load(true) }
        }
        // The first page is requested as soon as the popup is created.
        load(false)
    }

    fun setData(isLoadMore: Boolean, data: List<T>) {
        val srl = findViewById<SmartRefreshLayout>(R.id.srl)
        if (isLoadMore) {
            srl.finishLoadMore()
            adapter.addData(data)
        } else {
            // The no-more flag is not reset here; in this class a first page is requested only
            // from onCreate.
            adapter.setList(data)
            if (data.isEmpty()) adapter.setEmptyView(R.layout._loading_pos_layout_empty)
        }
        // A page shorter than the app page size ends load-more.
        if (data.size < AppInfoUtils.getAppPageSize()) srl.finishLoadMoreWithNoMoreData()
    }
}
