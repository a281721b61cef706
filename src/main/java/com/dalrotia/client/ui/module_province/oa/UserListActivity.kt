/*
 * Shows a searchable, paged list of a tenant's users with checkboxes and returns the checked ones
 * over EventBus. UserListPresenter fetches each page, and userPageSuccess replaces or appends rows
 * and drives the refresh layout's footer. The checked set in choseList is keyed by userId and
 * outlives searches and pages, so a user picked under one search stays picked after another.
 */
package com.dalrotia.client.ui.module_province.oa

import android.view.inputmethod.EditorInfo
import com.brineno.guanhuaiclient.entity.ChoseUserEvent
import com.brineno.guanhuaiclient.entity.UserRow
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityUserListBinding
import com.dalrotia.client.databinding.ItemUserCheckBinding
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

/**
 * The user picker of the OA and meal forms (extras oaToken, tenantId, title): the tenant's users,
 * searched by name; a tap checks or unchecks a row, and 确定 posts the checked users as a
 * ChoseUserEvent, which the form that opened the picker takes in, and closes.
 */
class UserListActivity : BaseActivity<UserListPresenter, ActivityUserListBinding>(), UserListView,
    OnRefreshLoadMoreListener {
    private var oaToken: String? = null
    private var tenantId = 0
    /**
     * Holds the checked users from every search and page; the adapter reads it to restore each
     * row's checkbox when rows are rebound.
     */
    private val choseList = ArrayList<UserRow>()
    private val mAdapter = UserAdapter()

    override fun initVariable() {
        oaToken = intent.getStringExtra("oaToken")
        tenantId = intent.getIntExtra("tenantId", 0)
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = intent.getStringExtra("title")
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.recyclerView.adapter = mAdapter
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) loadData()
            // Returns true only for the search action, so that action is consumed and other IME
            // actions keep their default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.btnConfirm.setOnClickListener {
            EventBus.getDefault().post(ChoseUserEvent(ArrayList(choseList)))
            finish()
        }
    }

    override fun loadData() {
        mPresenter?.userPage("$oaToken", tenantId, binding.etSearch.text.toString(), false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = loadData()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.userPage("$oaToken", tenantId, binding.etSearch.text.toString(), true)
    }

    override fun userPageSuccess(isLoadMore: Boolean, data: ArrayList<UserRow>) {
        if (isLoadMore) {
            binding.srl.finishLoadMore()
            mAdapter.addData(data)
        } else {
            binding.srl.finishRefresh()
            // A fresh first page clears any earlier no-more-data state, so load-more works again
            // after a new search.
            binding.srl.resetNoMoreData()
            mAdapter.setList(data)
        }
        // A short page means the end: with a page size of 20, a page of 7 rows turns off further
        // load-more, and the empty page sent on an error does the same.
        if (data.size < AppInfoUtils.appPageSize) binding.srl.finishLoadMoreWithNoMoreData()
    }

    inner class UserAdapter : BindingQuickAdapter<UserRow, ItemUserCheckBinding>() {
        override fun convert(holder: BindingHolder<ItemUserCheckBinding>, item: UserRow) {
            holder.binding.check.text = item.name ?: item.userName
            holder.binding.check.isChecked = choseList.any { it.userId == item.userId }
            holder.binding.check.setOnClickListener {
                // The checkbox has already toggled when the click listener runs, so isChecked is
                // the new state; removing by userId first keeps each user in choseList at most
                // once.
                choseList.removeAll { it.userId == item.userId }
                if (holder.binding.check.isChecked) choseList.add(item)
            }
        }
    }
}
