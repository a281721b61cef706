/*
 * Shows a paged, pull-to-refresh feed of content items from followed accounts, where each row
 * hosts a widget built by UiWidgetFactory plus the account's avatar, name and follow button.
 * Presenter requests call back into getAccountContentFocus, which uses pageNum to decide whether
 * to replace or append both reviewList and the adapter data. Follow and unfollow actions update
 * the tapped item and every reviewList entry from the same account, then rebind the list. Video
 * playback is reset through the adapter when the fragment pauses or is destroyed.
 */
package com.dalrotia.client.ui.module_wy_number

import android.view.ViewGroup
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsWynumberBinding
import com.dalrotia.client.databinding.ItemWynumberDataBinding
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.widgets.BaseWidget
import com.dalrotia.client.ui.widgets.NewsNormalTitleVideoWidget
import com.dalrotia.client.ui.widgets.RecommendVideoWidget
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class WyNumberFragment :
    BaseFragment<WyNumberFragmentPresenter, FragmentOnenewsWynumberBinding>(), WyNumberView,
    OnRefreshLoadMoreListener {
    val mTopicAdapter: TopicArticleListAdapter = TopicArticleListAdapter()

    /**
     * Passed to setEnableRefresh in initView, so it must be set before initView runs to take
     * effect.
     */
    private var needRefresh = true

    /**
     * Page of the last request; getAccountContentFocus reads it to choose between replacing and
     * appending.
     */
    private var pageNum = 1
    /**
     * Same items as the adapter, kept so a follow change can be applied to every entry of one
     * account.
     */
    var reviewList: ArrayList<BaseWidgetData> = arrayListOf()

    inner class TopicArticleListAdapter :
        BindingQuickAdapter<BaseWidgetData, ItemWynumberDataBinding>(), LoadMoreModule {
        var recommendVideo: RecommendVideoWidget? = null
        // Holds only the most recently bound NewsNormalTitleVideoWidget, so only that one is reset
        // by onVideoReset.
        var videoWidget: NewsNormalTitleVideoWidget? = null

        fun onVideoReset() {
            videoWidget?.apply {
                videoReset()
                resetPlayer()
            }
            recommendVideo?.apply {
                videoReset()
                resetPlayer()
            }
        }

        override fun convert(holder: BindingHolder<ItemWynumberDataBinding>, item: BaseWidgetData) {
            holder.binding.apply {
                // Holders are recycled, so the previous row's widget must be removed or widgets
                // would pile up in viewItem.
                this.viewItem.removeAllViews()
                name.text = item.name
                Glide.with(context).load(item.logUrl).into(icon)
                icon.setOnClickListener {
                    ARouter.getInstance().build("/HUAI_NAN_HAO/WyNumberHomePageActivity")
                        .withString("userId", "${item.accountId}")
                        .navigation()
                }
                // A focus value of 0 means not followed and gives the red button; any other value
                // gives the dark button.
                if (item.focus == 0) {
                    focus.setBackgroundResource(R.drawable.bg_button_fill_red_radius2)
                    focus.text = "关注"
                } else {
                    focus.setBackgroundResource(R.drawable.bg_button_fill_80000000_radius2)
                    focus.text = "已关注"
                }
                // Not logged in sends the user to the login screen; logged in, a focus of 0
                // follows directly, anything else unfollows after confirmation.
                focus.setOnClickListener {
                    if (LoginUtils.isLogin()) {
                        if (item.focus == 0) {
                            // Mark every entry of this account as followed
                            mPresenter?.accountFocusApp(
                                item.accountId,
                                LoginUtils.getUserId()!!
                            ) { _, _ ->
                                item.focus = 1
                                mTopicAdapter.notifyDataSetChanged()
                                for (mData in reviewList.withIndex()) {
                                    mData.value.also {
                                        if (it.accountId == item.accountId) {
                                            it.focus = 1
                                        }
                                    }
                                }
                            }
                        } else {
                            // The unfollow request is sent only from the popup's confirm listener,
                            // so dismissing the popup leaves the state unchanged.
                            CommonPopUp("是否取消关注？", "修改后可以从关注页面随时进行关注")
                                .setOnConfirmClickListener {
                                    mPresenter?.cancelFocus(
                                        item.accountId,
                                        LoginUtils.getUserId()!!
                                    ) { _, _ ->
                                        item.focus = 0
                                        // Rebinds every row so other rows of the same account also
                                        // redraw their button.
                                        mTopicAdapter.notifyDataSetChanged()
                                        for (mData in reviewList.withIndex()) {
                                            mData.value.also {
                                                if (it.accountId == item.accountId) {
                                                    it.focus = 0
                                                }
                                            }
                                        }
                                    }
                                }
                                .show(childFragmentManager)
                        }
                    } else {
                        ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
                    }
                }
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = 0
                // Only the last row gets a bottom margin; with 10 items, position 9 gets 15dp and
                // positions 0 to 8 get 0.
                layoutParams.bottomMargin =
                    if (holder.layoutPosition == data.size - 1) SizeUtils.dp2px(15f) else 0

                // Falls back to displayTime so the widget has a time string when none was set.
                if (item.displayTimeForString == null) item.displayTimeForString =
                        item.displayTime
                // The factory may return null, in which case the row shows only the header.
                val widget: BaseWidget<*>? = UiWidgetFactory.getUiWidget(context, item, null)
                if (widget != null) {
                    viewItem.addView(widget, layoutParams)
                }
                if (widget is NewsNormalTitleVideoWidget) this@TopicArticleListAdapter.videoWidget = widget
            }
        }
    }

    override fun initView() {
        binding.apply {
            root.setOnRefreshLoadMoreListener(this@WyNumberFragment)
            // Load-more is not triggered while the list does not fill the screen.
            root.setEnableLoadMoreWhenContentNotFull(false)
            root.setEnableRefresh(needRefresh)
            rvList.adapter = mTopicAdapter
            rvList.setHasFixedSize(true)
            mTopicAdapter.setEmptyView(R.layout._loading_layout_empty)
            add.setOnClickListener { 
                if (LoginUtils.isLogin()){
                    ARouter.getInstance().build("/HUAI_NAN_HAO/ApplyNumberActivity").navigation()
                }else{
                    ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
                }
            }
        }
    }

    override fun initVariable() {

    }

    /**
     * Always requests page 1, so the response replaces the list while pageNum is still 1.
     */
    override fun loadData() {
        showLoading()
        mPresenter?.getAccountContentFocus(1)
    }

    fun autoRefresh() {
        loadData()
    }

    /**
     * pageNum is reset to 1 so the response replaces the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getAccountContentFocus(1)
        pageNum = 1
    }

    /**
     * The counter is raised before the request, so after page 1 the next call asks for page 2 and
     * its result is appended.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        mPresenter?.getAccountContentFocus(pageNum)
    }

    /**
     * With pageNum 1 the data replaces reviewList and the adapter list and the refresh is
     * finished; otherwise it is appended to both and load-more is finished.
     */
    override fun getAccountContentFocus(data: ArrayList<BaseWidgetData>) {
        if (pageNum == 1) {
            reviewList = data
            mTopicAdapter.setList(data)
            binding.root.apply {
                finishRefresh()
            }
        } else {
            reviewList.addAll(data)
            mTopicAdapter.addData(data)
            binding.root.apply {
                finishLoadMore()
            }
        }
    }

    /**
     * Stops video playback when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mTopicAdapter.onVideoReset()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTopicAdapter.onVideoReset()
    }
}
