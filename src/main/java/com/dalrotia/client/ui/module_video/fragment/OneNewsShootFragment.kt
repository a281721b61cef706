/*
 * Shows one channel's items as a two-column staggered grid of cards, loaded through the presenter
 * and driven by a pull-to-refresh layout. The smallVideoType argument picks the data path. Type 1
 * uses pageSmallChannel, with a newest/hot sort bar. Any other value uses listForNewsByChannelId,
 * whose first entry carries only the corner radius. Every result ends in
 * listForNewsByChannelId(isLoadMore, list), which either replaces or appends to shootList and to
 * the adapter's list. Tapping a card opens a detail screen with the whole loaded list, the tapped
 * position, the sort order and the presenter's current page.
 */
package com.dalrotia.client.ui.module_video.fragment

import android.graphics.Color
import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.demon.logger.Logger
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOneNewsShootBinding
import com.dalrotia.client.databinding.ItemShootFeaturedBinding
import com.dalrotia.client.ext.toJson
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

open class OneNewsShootFragment :
    BaseFragment<OneNewsShootPresenter, FragmentOneNewsShootBinding>(),
    OneNewsShootView,
    OnRefreshLoadMoreListener {

    private var channelId: String? = null
    private var columnId: String? = null
    /**
     * Bundle.getInt returns 0 when the key is missing, so this is null only when the fragment has
     * no arguments; either way the sort bar stays hidden.
     */
    private var smallVideoType: Int? = null
    /**
     * 1 is the newest order set by newSort and 2 the hot order set by hotSort; it is sent with
     * every pageSmallChannel call and with each detail launch.
     */
    private var sortType = 1
    /**
     * Read each time a card is bound and used as its corner radius, with null treated as 0; a
     * change only affects cards bound afterwards.
     */
    internal var radian: Int? = null

    /**
     * Every loaded item in display order, sent whole to the detail screen; cleared on refresh and
     * appended to on load more.
     */
    private val shootList = ArrayList<BaseWidgetData>()

    private val mAdapter = object : BindingQuickAdapter<BaseWidgetData, ItemShootFeaturedBinding>() {
        override fun convert(
            holder: BindingHolder<ItemShootFeaturedBinding>,
            item: BaseWidgetData
        ) {
            // The route is chosen at click time, so a theme change is honoured without rebinding;
            // adapterPosition is also read then, giving the card's current index.
            holder.itemView.setOnClickListener {
                if (AppInfoUtils.getAppTheme()?.detailStyle == 2) {
                    ARouter.getInstance()
                        .build("/MODULE_VIDEO/OneNewsShootDetailsStyle2Activity")
                        .withSerializable("shootEntity", item)
                        .withSerializable("shootEntityList", shootList)
                        .withString("channelId", channelId)
                        .withInt("position", holder.adapterPosition)
                        .withInt("smallVideoType", smallVideoType ?: 0)
                        .withInt("sortType", sortType)
                        .withInt(
                            "pageNum", mPresenter!!.page
                        )
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/MODULE_VIDEO/OneNewsShootDetailsActivity")
                        .withSerializable("shootEntity", item)
                        .withSerializable("shootEntityList", shootList)
                        .withString("channelId", channelId)
                        .withInt("position", holder.adapterPosition)
                        .withInt("smallVideoType", smallVideoType ?: 0)
                        .withInt("sortType", sortType)
                        .withInt(
                            "pageNum", mPresenter!!.page
                        )
                        .navigation()
                }
            }
            val binding = holder.binding
            // Clears the recycled view first so a reused holder doesn't show the previous item's
            // picture while Glide loads.
            binding.ivImage.setImageDrawable(null)
            Glide.with(context).load(
                item.coverImgUrl.takeIf { !it.isNullOrBlank() } ?: R.drawable.img_default_long
            ).placeholder(R.drawable.img_default_long)
                .error(R.drawable.img_default_long)
                .fitCenter()
                .dontAnimate().into(binding.ivImage)
            binding.root.radius = radian ?: 0

            GlideEngine.getInstance().loadPhoto(requireContext(),
                item.officialIcon, binding.ivHead)
            binding.tvName.text = item.officialName2
            binding.tvTopicContent.text = item.title
        }
    }

    /**
     * The list the adapter shows; a refresh replaces it with the incoming list object, while load
     * more appends to it and hands it to the adapter again.
     */
    private var list = ArrayList<BaseWidgetData>()

    override fun initVariable() {
        channelId = arguments?.getString("channelId")
        columnId = arguments?.getString("columnId")
        smallVideoType = arguments?.getInt("smallVideoType")
    }

    /**
     * The checked state is listed first, so checked buttons get the selected colour and all others
     * the unselected one. Color.parseColor throws IllegalArgumentException on a string it can't
     * parse.
     */
    private fun createColorSelector(
        mUnselectedColorString: String,
        mSelectedColorString: String
    ): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked), // 选中时的状态
            intArrayOf(-android.R.attr.state_checked) // 未选中时的状态
        )
        val colors = intArrayOf(
            Color.parseColor(mSelectedColorString),
            Color.parseColor(mUnselectedColorString)
        )
        return ColorStateList(states, colors)
    }

    override fun initView() {
        binding.srl.setOnRefreshLoadMoreListener(this)

        if (smallVideoType == 1) {
            binding.sortLayout.visibility = View.VISIBLE
        } else {
            binding.sortLayout.visibility = View.GONE
        }

        binding.rvContent.adapter = mAdapter
        // Two vertical columns. GAP_HANDLING_NONE stops items from being shuffled between columns
        // after layout, and prefetch is turned off.
        val linearLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        linearLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE;
        linearLayoutManager.isItemPrefetchEnabled = false
        binding.rvContent.layoutManager = linearLayoutManager
        // No animator at first; listForNewsByChannelId turns it back on after each refresh.
        binding.rvContent.itemAnimator = null

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        // 主题设置
        val appTheme = AppInfoUtils.getAppTheme()
        if (appTheme != null) {
            // Colours are applied only when both theme values are present; otherwise the buttons
            // keep their layout defaults.
            if (!appTheme.secondColumnSelectedfontColor.isNullOrEmpty() && !appTheme.secondColumnDefaultfontColor.isNullOrEmpty()) {
                val colorSelector = this@OneNewsShootFragment.createColorSelector(
                    appTheme.secondColumnDefaultfontColor!!,
                    appTheme.secondColumnSelectedfontColor!!,
                )
                binding.newSort.setTextColor(colorSelector)
                binding.hotSort.setTextColor(colorSelector)
            }

            if (!appTheme.secondColumnSelectedBorderColor.isNullOrEmpty() && !appTheme.secondColumnDefaultBorderColor.isNullOrEmpty()) {
                val colorSelector = createColorSelector(
                    appTheme.secondColumnDefaultBorderColor!!,
                    appTheme.secondColumnSelectedBorderColor!!
                )
                binding.newSort.backgroundTintList = colorSelector
                binding.hotSort.backgroundTintList = colorSelector
            }
        }

        // Matches the initial sortType of 1.
        binding.newSort.isChecked = true
        binding.hotSort.isChecked = false

        binding.newSort.setOnClickListener {
            // A tap on the sort already active does nothing. Otherwise the checked states are
            // swapped and the first page is reloaded with the new sort, replacing the whole list.
            if (sortType == 1) {
                return@setOnClickListener
            }
            binding.newSort.isChecked = true
            binding.hotSort.isChecked = false
            sortType = 1
            mPresenter?.pageSmallChannel(channelId, columnId, sortType, false) {
                radian = it.radian
                listForNewsByChannelId(false, it.rows ?: arrayListOf())
            }
        }
        binding.hotSort.setOnClickListener {
            if (sortType == 2) {
                return@setOnClickListener
            }
            sortType = 2
            binding.hotSort.isChecked = true
            binding.newSort.isChecked = false
            mPresenter?.pageSmallChannel(channelId, columnId, sortType, false) {
                radian = it.radian
                listForNewsByChannelId(false, it.rows ?: arrayListOf())
            }
        }
    }

    override fun loadData() {
        if (smallVideoType == 1) {
            mPresenter?.pageSmallChannel(channelId, columnId, sortType, false) {
                radian = it.radian
                listForNewsByChannelId(false, it.rows ?: arrayListOf())
            }
        } else {
            // Example: a response of 11 entries sets radian from entry 0 and shows the other 10.
            mPresenter?.listForNewsByChannelId(channelId, columnId, false) {
                // the first entry supplies the corner radius and is not shown
                if (it.size >= 1) {
                    radian = it[0].radian
                    it.removeAt(0)
                }
                listForNewsByChannelId(false, it)
            }
        }
    }

    /**
     * Shared sink for every load. On load more, a page shorter than the app page size ends paging:
     * with a size of 10, a page of 7 calls finishLoadMoreWithNoMoreData.
     */
    override fun listForNewsByChannelId(isLoadMore: Boolean, list: ArrayList<BaseWidgetData>) {
        Logger.d(TAG, list.toJson())
        if (!isLoadMore) {
            shootList.clear()
        }
        shootList.addAll(list)
        if (isLoadMore) {
            binding.srl.finishLoadMore()
            if (list.size < AppInfoUtils.getAppPageSize()) {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
            this.list.addAll(list)
            mAdapter.setList(this@OneNewsShootFragment.list)
        } else {
            binding.srl.finishRefresh()
            // Animations are disabled while the content is swapped, then restored 300 ms later so
            // later item changes animate again.
            binding.rvContent.itemAnimator = null
            this.list = list
            mAdapter.setNewInstance(list)
            binding.rvContent.scrollToPosition(0)
            // Span assignments are invalidated after the scroll and layout are posted, so the new
            // items are placed in columns from scratch.
            binding.rvContent.post {
                (binding.rvContent.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
            }
            binding.rvContent.postDelayed({
                binding.rvContent.itemAnimator = DefaultItemAnimator()
            }, 300)
        }
    }

    /**
     * Same requests as loadData with the current sortType; the sort buttons are left unchanged.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (smallVideoType == 1) {
            mPresenter?.pageSmallChannel(channelId, columnId, sortType, false) {
                radian = it.radian
                listForNewsByChannelId(false, it.rows ?: arrayListOf())
            }
        } else {
            mPresenter?.listForNewsByChannelId(channelId, columnId, false) {
                if (it.size >= 1) {
                    radian = it[0].radian
                    it.removeAt(0)
                }
                listForNewsByChannelId(false, it)
            }
        }
    }

    /**
     * Load more passes true and leaves radian alone. On the non-type-1 path the first entry of a
     * later page is kept as a card, not stripped.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (smallVideoType == 1) {
            mPresenter?.pageSmallChannel(channelId, columnId, sortType, true) {
                listForNewsByChannelId(true, it.rows ?: arrayListOf())
            }
        } else {
            mPresenter?.listForNewsByChannelId(channelId, columnId, true) {
                listForNewsByChannelId(true, it)
            }
        }
    }

    /**
     * With isSecond, the data is reloaded directly with no refresh header. Otherwise the refresh
     * layout runs its own refresh, which reaches onRefresh.
     */
    fun autoRefresh(isSecond: Boolean = false) {
        if (isSecond) {
            loadData()
        } else {
            binding.srl.autoRefresh()
        }
    }
}
