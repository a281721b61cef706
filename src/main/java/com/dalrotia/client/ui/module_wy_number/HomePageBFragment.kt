/*
 * Shows a paged, refreshable list of one account's activity entries, loaded through the presenter
 * by the id in the fragment's arguments. Each row shows a type label, the title and a timestamp
 * split into day, month and time, and tapping the title opens the details page. Paging works by
 * pageNum: loadData and pull-to-refresh ask for page 1, load-more pre-increments, and
 * getAccountDynamic sets or appends data.list depending on that value.
 */
package com.dalrotia.client.ui.module_wy_number

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.AccountContentEntity
import com.brineno.guanhuaiclient.entity.AccountDynamicData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsWynumberBinding
import com.dalrotia.client.databinding.ItemWynumberCicleBinding
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class HomePageBFragment : BaseFragment<HomePageBPresenter, FragmentOnenewsWynumberBinding>(), HomePageBView,
    OnRefreshLoadMoreListener {

    companion object {

        /**
         * Bundle key that newInstance writes the id under and every request reads from.
         */
        const val ID = "ID"

        fun newInstance (id :String?): HomePageBFragment {

            val fragment =HomePageBFragment()

            val bundle = Bundle()

            bundle.putString(ID,id)

            fragment.arguments = bundle

            return fragment
        }

    }

    private val mTopicAdapter = TopicArticleListAdapter()

    private var needRefresh = true

    /**
     * Last requested page; the response callback uses it to pick between replacing and appending.
     */
    private var pageNum = 1

    override fun initVariable() {

    }

    override fun initView() {
        binding.root.setOnRefreshLoadMoreListener(this)
        binding.root.setEnableLoadMoreWhenContentNotFull(false)
        binding.root.setEnableRefresh(needRefresh)
        binding.rvList.adapter = mTopicAdapter
        binding.rvList.setHasFixedSize(true)
        mTopicAdapter.setEmptyView(com.dalrotia.client.R.layout._loading_layout_empty)

        binding.add.visibility = View.GONE
    }

    override fun loadData() {
        showLoading()
        pageNum = 1
        mPresenter?.getAccountDynamic(arguments?.getString(ID),1)
    }

    fun autoRefresh() {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getAccountDynamic(arguments?.getString(ID),1)
        // Reset after the request call, so a later load-more continues from page 2.
        pageNum = 1
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment: from 1 this sends 2 and keeps 2 as the current page.
        mPresenter?.getAccountDynamic(arguments?.getString(ID),++pageNum)
    }

    override fun getAccountDynamic(data: AccountDynamicData) {
        // On page 1, data.list goes straight to setList. On later pages it is appended only when
        // non-null, and finishLoadMore runs either way.
        if (pageNum==1){
            mTopicAdapter.setList(data.list)
            binding.root.finishRefresh()
        }else{
            data.list?.let { mTopicAdapter.addData(it) }
            binding.root.finishLoadMore()
        }
    }



    inner class TopicArticleListAdapter : BindingQuickAdapter<AccountContentEntity, ItemWynumberCicleBinding>(),
        LoadMoreModule {

        override fun convert(holder: BindingHolder<ItemWynumberCicleBinding>, item: AccountContentEntity) {

            val binding = holder.binding

            // Only dynamicType 1, 2 and 3 set a label; any other value leaves the type text as it
            // was bound before.
            when (item.dynamicType) {
                1 -> {
                    binding.type.text = "发布作品"
                }
                2 -> {
                    binding.type.text = "点赞"
                }
                3 -> {
                    binding.type.text = "评论"
                }
            }

            binding.title.text = item.title

            // day, month and time-of-day parts cut out of showTime
            binding.date.text = item.showTime?.substring(8,10)
            // substring(5,7) takes the characters at indices 5 and 6, prefixed with "/". A
            // showTime shorter than 7 characters throws here, and a null one shows "/null".
            binding.month.text = "/"+item.showTime?.substring(5,7)

            // Takes everything from index 11 to the end, so showTime needs at least 11 characters.
            binding.time.text = item.showTime?.substring(11,item.showTime.length)

            binding.title.setOnClickListener {

                // Passes dataObjId and id; the remaining four arguments are null.
                NewsDetailsPageUtil.getInstance().jumpToDetailsPage3(item.dataObjId, item.id, null, null,null,null)
            }


        }

    }
}
