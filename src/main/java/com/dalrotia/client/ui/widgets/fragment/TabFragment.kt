/*
 * A channel tab that shows a list of widget rows loaded through the presenter, or puts a child
 * fragment in its place for channel types the list does not render. Each load first calls
 * getAdvInfo and then, in its callback, listForNewsByChannelId with the returned ad list. The
 * presenter answers with initData to replace the list, or with addData or addTwoNewsData to append
 * to it; each of these stops the refresh layout's animations and marks the end of the data when a
 * page comes back short. EventBus events refresh the tab when their channel matches, and scrolling
 * posts events that show or hide the floating home view. Visibility tracking pauses the adapter's
 * video whenever the tab is not both resumed and shown.
 */
package com.dalrotia.client.ui.widgets.fragment

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.demon.logger.Logger
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.HiddenLittleHomeFloating
import com.brineno.guanhuaiclient.entity.RefreshChannelColumnDataEvent
import com.brineno.guanhuaiclient.entity.RefreshChannelDataEvent
import com.brineno.guanhuaiclient.entity.RefreshTabDataEvent
import com.brineno.guanhuaiclient.entity.ShowLittleHomeFloating
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.BuildConfig
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.ItemChannelDataBinding
import com.dalrotia.client.databinding.LayoutTabFragmentBinding
import com.dalrotia.client.ui.UiIWidgetInflateAdapter
import com.dalrotia.client.ui.modules_news.fragment.OneNewsNoBackH5NewFragment
import com.dalrotia.client.ui.widgets.TwoNewsOneRowWidget
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.CreateFragmentUtils
import com.dalrotia.client.widget.ErrorType
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TabFragment : BaseFragment<TabPresenter, LayoutTabFragmentBinding>(),
    TabFragmentView, OnRefreshLoadMoreListener {
    /**
     * channelId and columnId start from the arguments but later change through updateData and the
     * refresh events, and every later request uses the current values.
     */
    private var channelId: String? = null
    private var channelName: String? = null
    private var channelType: String? = null
    private var isHorizontalMargin = false
    /**
     * needRefresh and needLoadData control pull-to-refresh and load-more, and are applied again
     * each time updateData switches between the list and a child fragment.
     */
    private var needRefresh = true
    private var columnId: String? = null
    private val mAdapter = UiIWidgetInflateAdapter()
    private var needLoadData = true
    private var isShowRefreshAni = true
    private var mChannelName: String? = null
    private val mCreateFragmentUtils = CreateFragmentUtils()


    /**
     * When a key is missing, needHorizontalMargin defaults to false and the other three flags
     * default to true.
     */
    override fun initVariable() {
        channelId = arguments?.getString("channelId")
        channelName = arguments?.getString("channelName")
        channelType = arguments?.getString("channelType")
        isHorizontalMargin = arguments?.getBoolean("needHorizontalMargin") ?: false
        needRefresh = arguments?.getBoolean("needRefresh", true) ?: true
        needLoadData = arguments?.getBoolean("needLoadData", true) ?: true
        isShowRefreshAni = arguments?.getBoolean("showRefreshAni", true) ?: true
    }

    override fun wrapWithStateLayout(): Boolean {
        return false
    }


    override fun initView() {

        // Registering this class means a pull gesture calls onRefresh and a load-more gesture
        // calls onLoadMore.
        binding.root.setOnRefreshLoadMoreListener(this)
        // Load-more stays off until the content fills the screen.
        binding.root.setEnableLoadMoreWhenContentNotFull(false)
        binding.root.setEnableRefresh(needRefresh)
        binding.root.setEnableLoadMore(needLoadData)
        binding.rvList.adapter = mAdapter
        binding.rvList.setHasFixedSize(true)

        //该应用下清除背景色
        if (BuildConfig.APPLICATION_ID == "com.norririx.forum") {
            binding.root.setBackgroundColor(0)
        }


        // This listener only logs attach and detach events.
        binding.rvList.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                Logger.d(TAG, "onChildViewAttachedToWindow() called with: view = $view")
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                Logger.d(TAG, "onChildViewDetachedFromWindow() called with: view = $view")
            }
        })


        // The loading layout is the empty view until the first data arrives; showEmpty later swaps
        // it for the empty layout.
        mAdapter.setEmptyView(R.layout._loading_layout_loading)
        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager; it is
        // read once here and kept by the scroll listener below.
        val linearLayoutManager = binding.rvList.layoutManager as LinearLayoutManager


        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // IDLE shows the floating view and DRAGGING hides it; SETTLING is ignored, so
                // during a fling the view stays hidden until scrolling stops.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> EventBus.getDefault().post(ShowLittleHomeFloating())
                    RecyclerView.SCROLL_STATE_DRAGGING -> EventBus.getDefault().post(HiddenLittleHomeFloating())
                    else -> {
                    }
                }


            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // visibleCount is the difference of positions, so when items 3 to 7 are visible it
                // is 4, one less than the number of visible rows.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                visibleCount = lastVisibleItem - firstVisibleItem
            }
        })

        binding.rvList.setHasFixedSize(true)
        binding.rvList.itemAnimator = NoAnimateItemAnimator()

    }

    class NoAnimateItemAnimator() : DefaultItemAnimator() {
        override fun animateAppearance(
            viewHolder: RecyclerView.ViewHolder,
            preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?,
            postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
        ): Boolean {
            return super.animateAppearance(viewHolder, preLayoutInfo, postLayoutInfo)
        }
    }

    override fun needLazyLoadData(): Boolean {
        return true
    }

    /**
     * Does nothing when channelId is null; the news request runs only inside the ad callback, so
     * it always receives that result, and false asks for the first page.
     */
    override fun loadData() {
        if (null != channelId) {
            isLoadMore = false
            mPresenter?.getAdvInfo(channelId, columnId) {
                adList = it
                mPresenter?.listForNewsByChannelId(adList, channelId, columnId, false, channelType)
            }
        }

    }

    private var isLoadMore: Boolean = false
    /**
     * Appends one page: it sets the margin flag on each item, applies the cover type pass, then
     * settles the load-more footer.
     */
    override fun addData(data: ArrayList<BaseWidgetData>) {

        for (i in data) {
            i.needHorizontalMargin = isHorizontalMargin
        }

        // Only the first S4 item is used, as the source of the cover type.
        val s4List = ArrayList<Any>()
        data.forEach {
            if (it.sectionType == "S4") {
                s4List.add(it)
            }
        }
        if (s4List.isNotEmpty()) {
            // A null coverType becomes the text "null" through toString, hence the check below.
            // Example: if the first S4 has coverType 3, every item with no sectionType and a
            // dataObjId above 0 gets "3". A page with no S4 leaves mItemCoverType as it was.
            mItemCoverType = (s4List[0] as BaseWidgetData).coverType.toString()
            if (mItemCoverType != "null" && mItemCoverType != "6") { //图集(6)以外，采用第一个S4的coverType

                data.forEach {
                    //无sectionType且dataObjId大于0的数据，采用配置的coverType
                    if (it.sectionType == null && it.dataObjId != 0 && (it.dataObjId ?: 0) > 0) {
                        it.coverType = mItemCoverType
                    }
                }
            }
        }

        // Example with a page size of 20: 12 items are appended and the footer is set to no more
        // data; an empty page appends nothing and is also marked as the end.
        binding.root.finishLoadMore()
        if (data.isEmpty()) {
            binding.root.finishLoadMoreWithNoMoreData()
        } else {
            if (data.size < AppInfoUtils.getAppPageSize()) {
                binding.root.finishLoadMoreWithNoMoreData()
            }
            mAdapter.addData(data)

        }
    }

    var mIsVisibleToUser = false

    private var visibleCount = 0
    private var lastVisibleItem = 0
    private var firstVisibleItem: Int = 0
    private var adList: ArrayList<BaseWidgetData>? = null

    /**
     * Replaces the whole list after a first load or refresh, using the same margin and cover type
     * passes as addData, and then scrolls back to the top.
     */
    override fun initData(data: ArrayList<BaseWidgetData>) {
        binding.root.finishRefresh()

        for (i in data) {
            i.needHorizontalMargin = isHorizontalMargin
        }

        val s4List = ArrayList<Any>()
        data.forEach {
            if (it.sectionType == "S4") {
                s4List.add(it)
            }
        }
        if (s4List.isNotEmpty()) {
            mItemCoverType = (s4List[0] as BaseWidgetData).coverType.toString()
            if (mItemCoverType != "null" && mItemCoverType != "6") { //图集(6)以外，采用第一个S4的coverType

                data.forEach {
                    //无sectionType且dataObjId大于0的数据，采用配置的coverType
                    if (it.sectionType == null && it.dataObjId != 0 && (it.dataObjId ?: 0) > 0) {
                        it.coverType = mItemCoverType
                    }
                }
            }
        }

        mAdapter.setList(data)
        binding.rvList.scrollToPosition(0)
    }


    /**
     *  加载更多时，将一行两个的新闻数据追加到当前的宫格控件
     */
    override fun addTwoNewsData(data: ArrayList<BaseWidgetData>) {
        binding.root.finishLoadMore()
        if (data.isEmpty()) {
            binding.root.finishLoadMoreWithNoMoreData()
        } else {
            if (data.size < AppInfoUtils.getAppPageSize()) {
                binding.root.finishLoadMoreWithNoMoreData()
            }
            // The rows are merged into the existing grid widget through addTwoNewsOneRowData
            // instead of being added as new rows; the footer is handled the same way as in
            // addData.
            mAdapter.addTwoNewsOneRowData(data)

        }
    }

    private var updateChannelType: String? = null
    private var updateFragment: androidx.fragment.app.Fragment? = null
    /**
     * Once a child fragment exists, the stored updateChannelType decides the path: a list type
     * reloads the list, any other type asks the child fragment to refresh itself. Without a child
     * fragment the list is reloaded. In both list paths the adapter is released right after the
     * request starts, and any exception from that is ignored.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (updateFragment != null) {
            if (mCreateFragmentUtils.checkChannelType(updateChannelType ?: "")) {
                isLoadMore = false
                mPresenter?.getAdvInfo(channelId, columnId) {
                    adList = it
                    mPresenter?.listForNewsByChannelId(adList, channelId, columnId, false, channelType)
                }
                try {
                    mAdapter.onDestroy()
                } catch (e: Exception) {
                }

            } else {
                mCreateFragmentUtils.fragmentAutoRefresh(updateChannelType ?: "", updateFragment!!)
                // The child fragment's refresh does not report back to this class, so showContent
                // is what stops the refresh animation.
                showContent(false)
            }
        } else {
            isLoadMore = false
            mPresenter?.getAdvInfo(channelId, columnId) {
                adList = it
                mPresenter?.listForNewsByChannelId(adList, channelId, columnId, false, channelType)
            }
            try {
                mAdapter.onDestroy()
            } catch (e: Exception) {
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d(TAG, "onConfigurationChanged() called with: newConfig = $newConfig")
        val orientation = newConfig.orientation
        Logger.d(
            TAG, "orientation = $orientation  ORIENTATION_LANDSCAPE : " +
                    "" + (Configuration.ORIENTATION_LANDSCAPE == orientation)
        )
        // The adapter receives the new orientation on each configuration change.
        mAdapter.orientation = newConfig.orientation
    }

    override fun showEmpty(msg: String?) {
        super.showEmpty(msg)
        binding.root.finishRefresh()
        binding.root.finishLoadMore()

        // The list is cleared before the empty layout is set, so the empty view is the only thing
        // shown.
        mAdapter.setNewInstance(ArrayList())
        mAdapter.setEmptyView(R.layout._loading_layout_empty)
    }


    /**
     * Stops both animations so a failed load does not leave a spinner running.
     */
    override fun showError(errMsg: String?, type: ErrorType) {
        super.showError(errMsg, type)
        binding.root.finishRefresh()
        binding.root.finishLoadMore()
    }

    override fun showContent(hasMore: Boolean) {
        super.showContent(hasMore)
        binding.root.finishRefresh()
        binding.root.finishLoadMore()
    }

    /**
     * The adapter is released before the base class tears down the fragment.
     */
    override fun onDestroy() {
        mAdapter.onDestroy()
        super.onDestroy()
    }

    private var mItemCoverType: String? = null

    /**
     * Points the tab at a new channel or column. When checkChannelType accepts the type, the list
     * is shown and reloaded; otherwise the previous child fragment is destroyed and a new one from
     * CreateFragmentUtils is placed in frameLayout. updateChannelType is stored so that onRefresh
     * later takes the same branch.
     */
    fun updateData(channelId: String, columnId: String? = null, channelType: String? = null, columnH5: String? = null) {
        this.columnId = columnId
        this.channelId = channelId
        updateChannelType = channelType

        if (mCreateFragmentUtils.checkChannelType(channelType ?: "")) {
            binding.rvList.visibility = View.VISIBLE
            binding.frameLayout.visibility = View.GONE
            binding.root.setEnableRefresh(needRefresh)
            binding.root.setEnableLoadMore(needLoadData)
            isLoadMore = false
            mPresenter?.getAdvInfo(channelId, columnId) {
                adList = it
                mPresenter?.listForNewsByChannelId(adList, channelId, columnId, false, channelType)
            }

        } else {

            updateFragment?.let {
                mCreateFragmentUtils.destoryFragment(it)
                updateFragment = null
            }

            binding.rvList.visibility = View.GONE
            binding.frameLayout.visibility = View.VISIBLE
            // commitNow attaches the child fragment before this method returns.
            val beginTransaction = childFragmentManager.beginTransaction() //开启一个事务

            updateFragment = mCreateFragmentUtils.createFragment(
                channelType ?: "", channelId, columnId
                        ?: "", columnH5 ?: ""
            )


            if (updateFragment is OneNewsNoBackH5NewFragment) { //H5页面，关闭上拉下拉刷新控件
                binding.root.setEnableRefresh(false)
                binding.root.setEnableLoadMore(false)
            } else {
                // Other child fragments get the refresh and load-more flags from the arguments
                // again.
                binding.root.setEnableRefresh(needRefresh)
                binding.root.setEnableLoadMore(needLoadData)
            }

            // If createFragment returns null, the frame stays empty and the transaction is never
            // committed.
            updateFragment?.let {
                beginTransaction.add(R.id.frameLayout, it)
                beginTransaction.show(it)
                beginTransaction.commitNow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshChannelColumnDataEvent) {
        if (columnId != null) {
            columnId = null  //将栏目id恢复初始，不再加载当前栏目数据，依然加载父数据
        }

        // The column reset above happens for any event, but the refresh runs, after a 100 ms
        // delay, only when the channel id matches.
        if (channelId == event.channelId) {
            channelId = event.channelId
            binding.root.autoRefresh(100)

        }
    }

    /**
     * Asks for the next page (true), reusing the ad list from the last full load without
     * requesting ads again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        mPresenter?.listForNewsByChannelId(adList, channelId, columnId, true, channelType)
    }

    /**
     * Runs the same ad-then-news sequence as loadData, but without the null check on channelId and
     * without resetting isLoadMore.
     */
    fun loadChannelColumns() {
        mPresenter?.getAdvInfo(channelId, columnId) {
            adList = it
            mPresenter?.listForNewsByChannelId(adList, channelId, columnId, false, channelType)
        }
    }

    @Subscribe
    fun onMessage(event: RefreshTabDataEvent) {
    }

    //频道名称是否相同
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshChannelDataEvent) {
        // Without a stored channel name the event is matched by channel id; with one it is matched
        // by name, and the event's channel id is then taken over.
        if (mChannelName == null) {
            if (event.channelId == channelId) {
                channelId = event.channelId
                binding.root.autoRefresh(100)
            }
        } else {
            if (mChannelName == event.channelName) {
                channelId = event.channelId
                binding.root.autoRefresh(100)
            }
        }
    }

    /**
     * mIsVisibleToUser follows the hidden state here and the user-visible hint below;
     * isUserVisible also requires the fragment to be resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsVisibleToUser = !hidden
        notifyUserVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        notifyUserVisible()
    }

    override fun onResume() {
        super.onResume()
        notifyUserVisible()
    }

    /**
     * isResumed is already false at this point, so pausing the fragment always pauses the
     * adapter's video.
     */
    override fun onPause() {
        super.onPause()
        notifyUserVisible()
    }

    private fun notifyUserVisible() {
        onUserVisibleChange(isUserVisible())
    }

    fun isUserVisible(): Boolean {
        return isResumed && mIsVisibleToUser
    }


    /**
     * Only the change to not visible has an effect; becoming visible does nothing here.
     */
    fun onUserVisibleChange(isVisibleToUser: Boolean) {
        Logger.d(TAG, "onUserVisibleChange() called with: isVisibleToUser = [$isVisibleToUser]")
        if (!isVisibleToUser) {
            mAdapter.onVideoPause()
        }
    }


    /**
     * With a child fragment, the animated refresh is triggered and ends up calling onRefresh.
     * Otherwise, when refresh is enabled, the animation is shown only if showRefreshAni allows it,
     * else onRefresh is called directly. When refresh is disabled, onRefresh is called directly
     * and the no-more-data state is cleared so load-more can run again.
     */
    fun autoRefresh() {
        if (updateFragment != null) {
            binding.root.autoRefresh()
        } else {
            if (needRefresh) {
                if (isShowRefreshAni) {
                    binding.root.autoRefresh()
                } else {
                    onRefresh(binding.root)
                }
            } else {
                onRefresh(binding.root)
                binding.root.setNoMoreData(false)
            }
        }
    }

    /**
     * Only a child fragment is stopped, and any Throwable from that is ignored.
     */
    fun stopVideo() {
        try {
            updateFragment?.let {
                mCreateFragmentUtils.stopFragment(it)
            }
        } catch (e: Throwable) {
        }
    }
}
