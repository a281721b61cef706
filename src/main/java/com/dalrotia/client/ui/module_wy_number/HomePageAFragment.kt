/*
 * Shows a paged, refreshable list of widget entries for the account id held in the fragment's
 * arguments, with the data fetched through the presenter. loadData and pull-to-refresh ask for
 * page 1, and load-more raises pageNum before it asks for the next page. The getAccountDynamic
 * callback then reads pageNum to decide whether to replace or append rows and which loading state
 * to end. The inner adapter builds each row's body with UiWidgetFactory and keeps the last video
 * widget, so onPause and onDestroy can reset its playback.
 */
package com.dalrotia.client.ui.module_wy_number

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsWynumberBinding
import com.dalrotia.client.databinding.ItemWynumberDataBinding
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.widgets.NewsNormalTitleVideoWidget
import com.dalrotia.client.ui.widgets.RecommendVideoWidget
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class HomePageAFragment : BaseFragment<HomePageAPresenter, FragmentOnenewsWynumberBinding>(), HomePageAView,
    OnRefreshLoadMoreListener {

    companion object {

        /**
         * Bundle key under which newInstance stores the id that every page request reads back.
         */
        const val ID = "ID"

        /**
         * A null id is stored as it is and later reaches the presenter as null.
         */
        fun newInstance (id :String?):HomePageAFragment{

            val fragment = HomePageAFragment()

            val bundle = Bundle()

            bundle.putString(ID,id)

            fragment.arguments = bundle

            return fragment
        }

    }

    private val mTopicAdapter = TopicArticleListAdapter()

    private var needRefresh = true

    /**
     * Number of the page last requested; getAccountDynamic reads it to choose between replacing
     * the list and appending to it.
     */
    private var pageNum = 1

    override fun initVariable() {

    }

    override fun initView() {
        binding.root.setOnRefreshLoadMoreListener(this)
        // Load-more is not triggered while the rows do not fill the screen.
        binding.root.setEnableLoadMoreWhenContentNotFull(false)
        binding.root.setEnableRefresh(needRefresh)
        binding.rvList.adapter = mTopicAdapter
        binding.rvList.setHasFixedSize(true)
        // Shown while the adapter holds no items, for example before the first page arrives.
        mTopicAdapter.setEmptyView(com.dalrotia.client.R.layout._loading_layout_empty)

        binding.add.visibility = View.GONE
    }

    override fun loadData() {
        showLoading()
        // Always asks for page 1 and sets pageNum to 1 to match.
        pageNum = 1
        mPresenter?.getAccountDynamic(arguments?.getString(ID),1)
    }

    fun autoRefresh() {
        loadData()
    }

    /**
     * pageNum goes back to 1 only after the request is made.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getAccountDynamic(arguments?.getString(ID),1)
        pageNum = 1
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The pre-increment means that from pageNum 1 this requests page 2 and leaves pageNum at
        // 2, so the reply is appended.
        mPresenter?.getAccountDynamic(arguments?.getString(ID),++pageNum)
    }

    /**
     * Resets the held video widgets so playback does not continue while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        mTopicAdapter.onVideoReset()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTopicAdapter.onVideoReset()
    }

    /**
     * pageNum 1 replaces the list and ends the refresh spinner; any other value appends. For
     * example, after two load-mores pageNum is 3, so the rows are added at the end and
     * finishLoadMore runs.
     */
    override fun getAccountDynamic(data: ArrayList<BaseWidgetData>) {

        if (pageNum==1){
            mTopicAdapter.setList(data)
            binding.root.finishRefresh()
        }else{
            mTopicAdapter.addData(data)
            binding.root.finishLoadMore()
        }
    }

    inner class TopicArticleListAdapter : BindingQuickAdapter<BaseWidgetData, ItemWynumberDataBinding>(),
        LoadMoreModule {

        /**
         * Holds only the most recent NewsNormalTitleVideoWidget bound in convert; each new one
         * replaces the last.
         */
        var videoWidget: NewsNormalTitleVideoWidget? = null
        var recommendVideo: RecommendVideoWidget? = null

        /**
         * The safe calls make this a no-op while no video widget has been bound.
         */
        fun onVideoReset() {

            videoWidget?.videoReset()

            videoWidget?.resetPlayer()

            recommendVideo?.videoReset()

            recommendVideo?.resetPlayer()

        }

        override fun convert(holder: BindingHolder<ItemWynumberDataBinding>, item: BaseWidgetData) {

            val binding = holder.binding

            // Rows are recycled, so the previous widget is cleared before the new one is added.
            binding.viewItem.removeAllViews()


            binding.name.text = item.name

            Glide.with(context).load(item.logUrl).into(binding.icon)

            binding.focus.visibility = View.GONE

            // Fills in a missing formatted time from displayTime, which changes the item itself.
            if (item.displayTimeForString == null) {
                item.displayTimeForString = item.displayTime
            }
            val params: LinearLayout.LayoutParams
            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = 0
            // Only the last row gets a 15dp bottom margin; with 10 items, that is position 9.
            params.bottomMargin = if (holder.layoutPosition == data.size - 1) {
                SizeUtils.dp2px(15f)
            } else {
                0
            }
            val uiWidget = UiWidgetFactory.getUiWidget(context, item, null)

            // When the factory returns null, the row shows only the name and icon.
            if (uiWidget != null) {
                binding.viewItem.addView(uiWidget, params)
            }
            if (uiWidget is NewsNormalTitleVideoWidget) videoWidget = uiWidget
        }

    }
}
