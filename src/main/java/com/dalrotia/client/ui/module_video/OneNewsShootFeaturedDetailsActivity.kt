/*
 * Lists featured shoot entries in a vertical RecyclerView that snaps one page at a time, with
 * refresh turned off and load-more wired to the presenter. loadData fetches page one and replaces
 * the list. Each load-more appends through add, which also closes the footer and stops further
 * loading when a page comes back short. Errors close the load-more footer as failed. Each row
 * binds its title and then hands the entry to ShootItemBinder with a fresh ObjectRef.
 */
package com.dalrotia.client.ui.module_video

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityShootDetailsBinding
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.ErrorType
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import kotlin.jvm.internal.Ref

/**
 * The featured short videos of the photographers' circle, one a page: each page shows the video's
 * counts, and its like, collect and comment buttons (ShootItemBinder). Pages load as the user goes.
 */
class OneNewsShootFeaturedDetailsActivity :
    BaseActivity<OneNewsShootFeaturedDetailsPresenter, ActivityShootDetailsBinding>(), OneNewsVideoListView {

    val mAdapter = FeaturedAdapter()

    override fun initVariable() {
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener { mPresenter?.getShootTopicVideoFeatured(true) { add(it) } }
        binding.rvShootList.layoutManager = LinearLayoutManager(this)
        binding.rvShootList.adapter = mAdapter
        // PagerSnapHelper makes each fling settle on a single row, one video per screen.
        PagerSnapHelper().attachToRecyclerView(binding.rvShootList)
    }

    override fun loadData() {
        mPresenter?.getShootTopicVideoFeatured(false) { mAdapter.setList(it) }
    }

    override fun showError(errMsg: String?, type: ErrorType) {
        super.showError(errMsg, type)
        binding.srl.finishLoadMore(false)
    }

    private fun add(list: ArrayList<ShootEntity>) {
        binding.srl.finishLoadMore()
        // A short page means the end. If the page size were 10, a page of 7 would turn off further
        // loading.
        if (list.size < AppInfoUtils.getAppPageSize()) binding.srl.finishLoadMoreWithNoMoreData()
        mAdapter.addData(list)
    }

    inner class FeaturedAdapter : BindingQuickAdapter<ShootEntity, OneNewsItemShootDetailsBinding>() {
        override fun convert(holder: BindingHolder<OneNewsItemShootDetailsBinding>, item: ShootEntity) {
            holder.binding.tvTitle.text = item.title
            ShootItemBinder(Ref.ObjectRef(), holder.binding, this@OneNewsShootFeaturedDetailsActivity).invoke(item)
        }
    }
}
