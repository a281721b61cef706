/*
 * Base of the product search popups. Subclasses choose the adapter, the request and the tap
 * action, and this class wires the field, the search button, the IME search key, paging and
 * closing. keyword holds the last searched text, so load-more repeats that query. setData may run
 * only after onCreate has created the adapter. Every close ends in onDismiss, which calls onClose.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_pos.OneNewsPosMainActivity
import com.dalrotia.client.ui.module_pos.OneNewsPosMainPresenter
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.lxj.xpopup.core.CenterPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The cashier's product search: a keyword (or a scanned barcode) is searched through the
 * presenter, whose results come back through the screen to [setData]; a tapped product goes to
 * [convertClick] and the popup closes.
 */
abstract class PosProductSearchPopup(
    context: Context,
    protected val presenter: OneNewsPosMainPresenter,
    private val onClose: () -> Unit
) : CenterPopupView(context) {
    /**
     * Casts on each read, so showing the popup from any other activity throws ClassCastException.
     */
    protected val act get() = context as OneNewsPosMainActivity
    /**
     * The trimmed text of the last search, not the live field; a subclass may set it before
     * onCreate.
     */
    protected var keyword = ""
    /**
     * Set in onCreate; a setData call before that throws an uninitialized lateinit error.
     */
    private lateinit var adapter: BindingQuickAdapter<ShopProductEntity, *>

    protected abstract fun createAdapter(): BindingQuickAdapter<ShopProductEntity, *>

    protected abstract fun search(isLoadMore: Boolean)

    /** What a tap on a product does before the popup closes. */
    protected abstract fun onProduct(item: ShopProductEntity, view: View)

    override fun getImplLayoutId(): Int = R.layout.popup_pos_list

    override fun onCreate() {
        super.onCreate()
        adapter = createAdapter()
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        val input = findViewById<EditText>(R.id.et_keyword)
        input.setText(keyword)
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // The keyword is read only when a search starts, so load-more still uses it after the
            // field is edited.
            keyword = input.text.toString().trim()
            search(false)
        }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            keyword = input.text.toString().trim()
            search(false)
            true
        }
        findViewById<SmartRefreshLayout>(R.id.srl).apply {
            // Pull-to-refresh is off; a new search replaces the list, and only load-more adds
            // pages.
            setEnableRefresh(false)
            setOnLoadMoreListener { search(true) }
        }
    }

    fun setData(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>) {
        val srl = findViewById<SmartRefreshLayout>(R.id.srl)
        if (isLoadMore) {
            srl.finishLoadMore()
            adapter.addData(data)
        } else {
            // A fresh search clears the no-more flag so that paging can start again.
            srl.setNoMoreData(false)
            adapter.setList(data)
            if (data.isEmpty()) adapter.setEmptyView(R.layout._loading_pos_layout_empty)
        }
        // A short page ends paging: with a page size of 20, a page of 7 means no more load-more.
        if (data.size < AppInfoUtils.getAppPageSize()) srl.finishLoadMoreWithNoMoreData()
    }

    fun convertClick(item: ShopProductEntity) {
        // The tap action runs first; the popup then closes, which calls onClose.
        onProduct(item, this)
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        onClose()
    }
}
