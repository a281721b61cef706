/*
 * Shows the circle feed page by page in a refresh layout, with each post in a
 * OneNewsSocialCircleDynamicWidget. Pull to refresh and loadData load page 1, load more asks for
 * the page after pageNum, and each answer goes through load into items, turning every TopicEntity
 * into a TopicItemEntity. The adapter wraps each row in a FrameLayout and builds a new widget on
 * every bind, wiring its buttons to itemListener, which subclasses override. The presenter's view
 * callbacks do nothing here; a row gets answers through its listener.
 */
package com.dalrotia.client.ui.module_interaction.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.TopicItemEntity
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsWynumberBinding
import com.dalrotia.client.ui.module_interaction.InteractionDynamicDetailsPresenter
import com.dalrotia.client.ui.module_interaction.InteractionDynamicDetailsView
import com.dalrotia.client.ui.widgets.OneNewsSocialCircleDynamicWidget
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** The feed fragment the item listener names. */
typealias OneNewsSocialTabFragment = OneNewsSocialCircleFragment

/**
 * The community channel: circle posts page by page, each a OneNewsSocialCircleDynamicWidget whose
 * buttons follow, like and comment through the item listener.
 */
open class OneNewsSocialCircleFragment :
    BaseFragment<InteractionDynamicDetailsPresenter, FragmentOnenewsWynumberBinding>(),
    InteractionDynamicDetailsView, OnRefreshLoadMoreListener {
    /**
     * The adapter's rows; page 1 replaces them and later pages are added to the end.
     */
    private val items = ArrayList<TopicItemEntity>()
    /**
     * The last page that loaded. It only moves on success, so after pages 1 and 2, a failed load
     * of page 3 leaves it at 2 and the next load more asks for 3 again.
     */
    private var pageNum = 1

    /**
     * Called once per bind; SocialCircleFragment returns its own listener.
     */
    open fun itemListener(item: TopicItemEntity): OneNewsSocialCircleDynamicWidget.OnClickListener =
        OneNewsSocialTabFragmentItemListener(this, item)

    override fun initVariable() {
    }

    override fun initView() {
        binding.root.setOnRefreshLoadMoreListener(this)
        // The add button in the shared layout is hidden on this feed.
        binding.add.visibility = View.GONE
        // adapter is declared lower down but set up when the fragment is built, so it exists by
        // the time initView runs.
        binding.rvList.adapter = adapter
    }

    override fun loadData() {
        load(1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        load(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        load(pageNum + 1)
    }

    private fun load(page: Int) {
        // No circle and no contentId, so the answer is one page of posts from every circle.
        mPresenter?.getCircleList("", "", page) { list ->
            if (page == 1) binding.root.finishRefresh() else binding.root.finishLoadMore()
            // null means the request failed; rows and pageNum stay as they were.
            if (list == null) return@getCircleList
            pageNum = page
            // Cleared only once page 1 has answered, so a failed refresh keeps the old rows on
            // screen.
            if (page == 1) items.clear()
            items.addAll(list.map { it.toItem() })
            // The whole list is redrawn, since a refresh can replace every row.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * type 1 and isShowMore false on every row; the fields below copy over one by one, a few under
     * other names (headImg as userHead, contentText as title, circleName as tags).
     */
    private fun TopicEntity.toItem() = TopicItemEntity(isShowMore = false, type = 1).also {
        it.itemType = itemType
        it.contentId = contentId
        it.topicName = topicName
        it.circleId = circleId
        it.userId = userId
        it.userHead = headImg
        it.userName = nickName
        it.contentImg = contentImg
        it.contentVideo = contentVideo
        it.title = contentText
        it.tags = circleName
        it.likeNum = likeSum
        it.commentNum = commentSum
        it.isLike = isLike
        it.isFollow = isFollow
        // Keeps the source TopicEntity on the row, so changes made to it (such as a stored
        // followId) stay reachable from the row.
        it.originalData = this
        it.topicId = topicId
        it.createTime = createTime
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val box = holder.itemView as FrameLayout
            // Holders are reused, so the previous row's widget is removed before the new one is
            // added.
            box.removeAllViews()
            val item = items[position]
            // A new widget and listener on each bind, built from the row's current flags.
            box.addView(OneNewsSocialCircleDynamicWidget(box.context, null, item, itemListener(item)))
        }

        override fun getItemCount() = items.size
    }

    /** A userId of -1 marks a circle (followType 0), any other a user (1). */
    internal fun getType(topicEntity: TopicEntity): Int = if (topicEntity.userId == -1L) 0 else 1

    /**
     * Pairs with getType: userId -1 and circleId 7 give type 0 and id 7; userId 42 gives type 1
     * and id 42.
     */
    internal fun getId(topicEntity: TopicEntity): Long =
        if (topicEntity.userId == -1L) topicEntity.circleId.toLong() else topicEntity.userId

    /**
     * The feed does nothing on these answers.
     */
    override fun getReportDetails(data: ReportEntity) {}
    override fun getCircle(data: TopicEntity?) {}
    override fun getCircleEmpty() {}
    override fun circleAddFollow(data: CircleEntity) {}
    override fun circleUnFollow(data: Any) {}
    override fun circleChangeLike(data: Any) {}
    override fun reportAddLike(data: Any) {}
    override fun reportAddFollow(data: Any) {}
    override fun reportUnLike(data: Any) {}
    override fun reportUnFollow(data: Any) {}
}
