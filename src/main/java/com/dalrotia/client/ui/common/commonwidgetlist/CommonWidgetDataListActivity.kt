/*
 * Shows a paged list of widget items in a pull-to-refresh layout, loading through the presenter by
 * channel, column or section id. loadData triggers autoRefresh, which reaches onRefresh through
 * the listener registered in initView, so initView must run first. Refresh replaces the list and
 * load-more appends to it, and a page shorter than AppInfoUtils.appPageSize stops further loading.
 * Video playback in the adapter is paused on stop and reset on destroy.
 */
package com.dalrotia.client.ui.common.commonwidgetlist

import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivtyMainAnnouncementBinding
import com.dalrotia.client.ui.UiIWidgetInflateAdapter
import com.dalrotia.client.util.AppInfoUtils

/**
 *
 * description 创建一个基础的组件数据列表类
 **/
class CommonWidgetDataListActivity :
    BaseActivity<CommonWidgetDataListPresenter, ActivtyMainAnnouncementBinding>(),
    OnRefreshLoadMoreListener, CommonWidgetDataListView {

    /**
     * 列表ID 有**channelId** 则根据 **channelId**，其次根据**columnId**，都没有则根据**sectionID**
     */
    private var sectionId: Int? = null
    private var channelId: Int? = null
    private var columnId: Int? = null
    private var mPageTitle: String? = null

    /**
     * 列表适配器
     */
    private val mAdapter = UiIWidgetInflateAdapter()

    /**
     * 是否是24小时公告
     */
    private var is24H = true

    /**
     * Missing extras default to 0, so all three ids are non-null afterwards, and 0 means the id is
     * absent. The !! checks in onRefresh and onLoadMore depend on this having run first.
     */
    override fun initVariable() {
        mPageTitle = intent.getStringExtra("title")
        channelId = intent.getIntExtra("channelId", 0)
        columnId = intent.getIntExtra("columnId", 0)
        sectionId = intent.getIntExtra("sectionId", 0)
    }

    override fun initView() {
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.rvList.adapter = mAdapter
        binding.titleBar.tvTitle.visibility = View.VISIBLE
        binding.titleBar.ivTitle.visibility = View.GONE
        binding.titleBar.llMore.visibility = View.GONE
        binding.titleBar.tvTitle.text = mPageTitle
        binding.titleBar.tvTitle.isSelected = true
        binding.titleBar.tvTitle.requestFocus()
        // The loading layout stays as the empty view until the first refresh result replaces it.
        mAdapter.setEmptyView(R.layout._loading_layout_loading)
    }

    override fun loadData() {
        binding.srl.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Ids are tried in priority order. For example, channelId 0, columnId 5 and sectionId 7
        // loads by column, and with all three at 0 no request is made.
        if (channelId!! > 0) {
            mPresenter?.listAnnouncementByChannelId(false, channelId, {
                binding.srl.finishRefresh(true)
                // An empty page only swaps in the empty layout and leaves the adapter's items as
                // they were.
                if (it.isEmpty()) {
                    mAdapter.setEmptyView(R.layout._loading_layout_empty)
                } else {
                    mAdapter.setNewInstance(it)
                }
                // This check also runs for an empty page. With an appPageSize of 10, a page of 7
                // items marks the list as having no more data.
                if (it.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            }, {
                // A failed refresh ends the animation as unsuccessful and shows the empty layout.
                binding.srl.finishRefresh(false)
                mAdapter.setEmptyView(R.layout._loading_layout_empty)
            })
        } else if (columnId!! > 0) {
            mPresenter?.listAnnouncementByColumnId(false, columnId, {
                binding.srl.finishRefresh(true)
                // The column branch always replaces the data, even with an empty page, and marks
                // no more data only for a non-empty short page.
                mAdapter.setNewInstance(it)
                if (it.isEmpty()) {
                    mAdapter.setEmptyView(R.layout._loading_layout_empty)
                } else if (it.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            }, {
                binding.srl.finishRefresh(false)
                mAdapter.setEmptyView(R.layout._loading_layout_empty)
            })
        } else if (sectionId!! > 0) {
            // 板块ID加载
            mPresenter?.listAnnouncement(false, sectionId, {
                binding.srl.finishRefresh(true)
                if (it.isEmpty()) {
                    mAdapter.setEmptyView(R.layout._loading_layout_empty)
                } else {
                    mAdapter.setNewInstance(it)
                }
                if (it.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            }, {
                binding.srl.finishRefresh(false)
                mAdapter.setEmptyView(R.layout._loading_layout_empty)
            })
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

        // The final branch here has no sectionId check, so with channelId and columnId at 0 a
        // section load is requested even when sectionId is 0.
        if (channelId!! > 0) {
            mPresenter?.listAnnouncementByChannelId(true, channelId, {
                binding.srl.finishLoadMore(true)
                if (it.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                // The page is appended whatever its size, including an empty one.
                mAdapter.addData(it)
            }, {
                // A failed load-more only ends the animation as unsuccessful and leaves the list
                // as it is.
                binding.srl.finishLoadMore(false)
            })
        } else if (columnId!! > 0) {
            mPresenter?.listAnnouncementByColumnId(true, columnId, {
                binding.srl.finishLoadMore(true)
                if (it.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                mAdapter.addData(it)
            }, {
                binding.srl.finishLoadMore(false)
            })
        } else {
            mPresenter?.listAnnouncement(true, sectionId, {
                binding.srl.finishLoadMore(true)
                if (it.size < AppInfoUtils.appPageSize) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                mAdapter.addData(it)
            }, {
                binding.srl.finishLoadMore(false)
            })
        }

    }

    override fun onStop() {
        mAdapter.onVideoPause()
        super.onStop()
    }

    override fun onDestroy() {
        mAdapter.onVideoReset()
        super.onDestroy()
    }

    override fun wrapWithStateLayout(): Boolean {
        return true
    }

}
