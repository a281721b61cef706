/*
 * Shows the live items of one section in a pull-to-refresh list, using one of three row layouts
 * chosen by the section's coverType. loadData fetches the section once, attaches the matching
 * adapter and fills it. onRefresh and onLoadMore fetch again with a load-more flag and pass the
 * result to getCircleTree, which rebuilds or extends the shared circleTree list and hands it to
 * the adapter for that coverType. Tapping a row opens an external link page when the item has a
 * usable link, or otherwise the live details page. The booking button first requests the calendar
 * permissions.
 */
package com.dalrotia.client.ui.module_live

import android.Manifest
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permissions
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsLiveMoreBinding
import com.dalrotia.client.databinding.ItemLiveTitleOnePicBinding
import com.dalrotia.client.databinding.LayoutLiveLeftTextRightImgBinding
import com.dalrotia.client.databinding.LayoutLiveRightTextLeftImgBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsPresenter.LiveState
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.ComponentAttrUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class OneNewsLiveMoreActivity :
    BaseActivity<OneNewsLiveMorePresenter, ActivityOneNewsLiveMoreBinding>(), OneNewsLiveMoreView,
    OnRefreshLoadMoreListener {
    /**
     * Read from the launching intent and passed unchanged to every getSectionInfo call; it stays
     * null if the extra is absent.
     */
    private var sectionId: String? = null

    private var sectionName: String? = null

    /**
     * Single backing list shared by whichever adapter is active: a refresh clears it, a load-more
     * appends to it, and each change is pushed with setList.
     */
    private val circleTree = ArrayList<BaseWidgetData>()

    override fun getPageTitle(): String {
        return getString(R.string.choose_circle_subject)
    }

    /**
     * Missing extras leave these fields null, and a null sectionName leaves the title text empty.
     */
    override fun initVariable() {
        sectionId = intent.getStringExtra("sectionId")
        sectionName = intent.getStringExtra("sectionName")
    }

    override fun initView() {
        binding.apply {
            titleBar.tvTitle.visibility = View.VISIBLE
            titleBar.tvTitle.text = sectionName
            titleBar.ivTitle.visibility = View.GONE
            titleBar.ivMore.visibility = View.GONE
            // This activity receives both the pull-to-refresh and the load-more callbacks.
            srl.setOnRefreshLoadMoreListener(this@OneNewsLiveMoreActivity)
        }
    }

    override fun loadData() {
        // Passes false as the load-more flag, the same as onRefresh, so this first response is
        // treated as page one.
        mPresenter?.getSectionInfo(sectionId, false) { sectionInfo ->
            ComponentAttrUtils.parseComponentAttrJson(sectionInfo)
            // The adapter is attached only here. A null or unknown coverType falls to the
            // big-image adapter, and each branch first installs the empty view so an empty list
            // shows a placeholder.
            binding.rvTopicItem.adapter = when (sectionInfo.coverType) {
                "3" -> {//左文右图
                    rightImageAdapter.setEmptyView(R.layout._loading_layout_empty)
                    rightImageAdapter
                }
                "4" -> {//左图右文
                    leftImageAdapter.setEmptyView(R.layout._loading_layout_empty)
                    leftImageAdapter
                }
                else -> {//其他
                    bigImageAdapter.setEmptyView(R.layout._loading_layout_empty)
                    bigImageAdapter
                }
            }
            // The same response then fills the list; because isLoadMore is false, circleTree is
            // cleared first.
            getCircleTree(false, sectionInfo)
        }
    }

    /**
     * Stops the refresh layout's spinner, then merges the page. For example, with a page size of
     * 10, a load-more that returns 4 items appends them and turns off further loading. A null list
     * on load-more only turns off loading. A null list on refresh empties the list and shows the
     * empty view.
     */
    fun getCircleTree(isLoadMore: Boolean, data: BaseWidgetData) {
        if (isLoadMore) {
            binding.srl.finishLoadMore()
        } else {
            binding.srl.finishRefresh()
        }
        data.sectionInfoList?.let {
            if (isLoadMore) {
                // A short page marks the end. A full page leaves loading on, so the following call
                // must return a short or empty page (0 is less than the page size) before loading
                // stops.
                if (it.size < AppInfoUtils.getAppPageSize()) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                circleTree.clear()
            }
            // Items are appended as received, with no de-duplication across pages.
            circleTree.addAll(it)
            when (data.coverType) {
                "3" -> {//左文右图
                    rightImageAdapter.setList(circleTree)
                }
                "4" -> {//左图右文
                    leftImageAdapter.setList(circleTree)
                }
                else -> {//其他
                    bigImageAdapter.setList(circleTree)
                }
            }
        } ?: run {
            // A null sectionInfoList is treated as "nothing more" on load-more and as "no items"
            // on refresh.
            if (isLoadMore) {
                binding.srl.finishLoadMoreWithNoMoreData()
            } else {
                circleTree.clear()
                when (data.coverType) {
                    "3" -> {//左文右图
                        rightImageAdapter.setList(circleTree)
                        rightImageAdapter.setEmptyView(R.layout._loading_layout_empty)
                    }
                    "4" -> {//左图右文
                        leftImageAdapter.setList(circleTree)
                        leftImageAdapter.setEmptyView(R.layout._loading_layout_empty)
                    }
                    else -> {//其他
                        bigImageAdapter.setList(circleTree)
                        bigImageAdapter.setEmptyView(R.layout._loading_layout_empty)
                    }
                }
            }
        }
    }

    /**
     * All three adapters are built when the activity is constructed, so each one exists before
     * loadData chooses one.
     */
    private val rightImageAdapter =
        object : BindingQuickAdapter<BaseWidgetData, LayoutLiveLeftTextRightImgBinding>() {
            override fun convert(
                holder: BindingHolder<LayoutLiveLeftTextRightImgBinding>,
                item: BaseWidgetData
            ) {
                //圆角
                GlideEngine.getInstance().loadRoundedPhoto(
                    context,
                    item.coverImgUrl ?: "",
                    holder.binding.ivNewsImg,
                    item.radian ?: 0
                )
                holder.binding.tvNewsTitle.text = item.title
                // A bookStatus of 1 shows the booked label and fill. Any other value, null
                // included, shows the bookable label.
                if (item.bookStatus == 1) {
                    holder.binding.preview.text = "已预约"
                    holder.binding.preview.setFillColor(Color.parseColor("#ccecfa"))
                } else {
                    holder.binding.preview.text = "预约"
                    holder.binding.preview.setFillColor(Color.parseColor("#009FE8"))
                }
                // Shown as received, unlike the big-image rows, which pass startTime through
                // formatTimeIfNeeded.
                holder.binding.tvTime.text = item.startTime
                //预约
                holder.binding.preview.setOnClickListener {
                    // The listener receives the item, the activity and this row's binding, so the
                    // row can be updated after the permission result.
                    SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                        ), RightImageCalendarListener(item, this@OneNewsLiveMoreActivity, holder.binding)
                    )
                }

                holder.binding.root.setOnClickListener {
                    // A link counts as absent when it is null, empty or the literal text "null";
                    // such rows open the details page by liveId instead.
                    if (!item.link.isNullOrEmpty() && item.link != "null") {
                        ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                            .withString("title", item.title).withString("linkUrl", item.link).navigation()
                    } else {
                        ARouter.getInstance().build("/MODULE_LIVE/OneNewsLiveDetailsActivity")
                            .withString("liveId", item.liveId.toString()).navigation()
                    }
                }
            }

        }

    /**
     * Same binding logic as rightImageAdapter, but it uses the image-left layout and
     * LeftImageCalendarListener.
     */
    private val leftImageAdapter =
        object : BindingQuickAdapter<BaseWidgetData, LayoutLiveRightTextLeftImgBinding>() {
            override fun convert(
                holder: BindingHolder<LayoutLiveRightTextLeftImgBinding>,
                item: BaseWidgetData
            ) {
                //圆角
                GlideEngine.getInstance().loadRoundedPhoto(
                    context,
                    item.coverImgUrl ?: "",
                    holder.binding.ivNewsImg,
                    item.radian ?: 0
                )
                holder.binding.tvNewsTitle.text = item.title
                if (item.bookStatus == 1) {
                    holder.binding.preview.text = "已预约"
                    holder.binding.preview.setFillColor(Color.parseColor("#ccecfa"))
                } else {
                    holder.binding.preview.text = "预约"
                    holder.binding.preview.setFillColor(Color.parseColor("#009FE8"))
                }
                holder.binding.tvTime.text = item.startTime
                //预约
                holder.binding.preview.setOnClickListener {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                        ), LeftImageCalendarListener(item, this@OneNewsLiveMoreActivity, holder.binding)
                    )
                }

                holder.binding.root.setOnClickListener {
                    if (!item.link.isNullOrEmpty() && item.link != "null") {
                        ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                            .withString("title", item.title).withString("linkUrl", item.link).navigation()
                    } else {
                        ARouter.getInstance().build("/MODULE_LIVE/OneNewsLiveDetailsActivity")
                            .withString("liveId", item.liveId.toString()).navigation()
                    }
                }
            }
        }

    /**
     * Big-image rows show a view count and a live-status label instead of a booking button.
     */
    private val bigImageAdapter =
        object : BindingQuickAdapter<BaseWidgetData, ItemLiveTitleOnePicBinding>() {
            override fun convert(holder: BindingHolder<ItemLiveTitleOnePicBinding>, item: BaseWidgetData) {
                //圆角
                GlideEngine.getInstance().loadRoundedPhoto(
                    context,
                    item.coverImgUrl ?: "",
                    holder.binding.ivPic,
                    item.radian ?: 0
                )
                holder.binding.tvNewsTitle.text = item.title
                holder.binding.watchNum.text = "${item.viewNum}人观看"
                // A status that matches none of the four LiveState values leaves liveState and
                // watchNum as the recycled row last had them.
                when (item.status) {
                    LiveState.LIVE_PREVIEW.value -> {
                        holder.binding.liveState.text = " 未直播"
                        // INVISIBLE hides the count but keeps its space, so the row layout does
                        // not shift between states.
                        holder.binding.watchNum.visibility = View.INVISIBLE
                    }

                    LiveState.LIVE_START.value -> {
                        holder.binding.liveState.text = " 直播中"
                        holder.binding.watchNum.visibility = View.VISIBLE
                    }

                    LiveState.LIVE_END.value -> {
                        holder.binding.liveState.text = " 已结束"
                        holder.binding.watchNum.visibility = View.INVISIBLE
                        if ("com.norririx.forum" == "com.norririx.forum") {
                            holder.binding.watchNum.visibility = View.VISIBLE
                        }
                    }

                    LiveState.LIVE_REPLAY.value -> {
                        holder.binding.liveState.text = " 回看"
                        holder.binding.watchNum.visibility = View.INVISIBLE
                        if ("com.norririx.forum" == "com.norririx.forum") {
                            holder.binding.watchNum.visibility = View.VISIBLE
                        }
                    }
                }
                // The container uses the same radius as the image, with 0 when radian is null.
                holder.binding.fljps.setRadius(item.radian ?: 0)
                holder.binding.root.setOnClickListener {
                    if (!item.link.isNullOrEmpty() && item.link != "null") {
                        ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                            .withString("title", item.title).withString("linkUrl", item.link).navigation()
                    } else {
                        ARouter.getInstance().build("/MODULE_LIVE/OneNewsLiveDetailsActivity")
                            .withString("liveId", item.liveId.toString()).navigation()
                    }
                }

                if ("com.norririx.forum" == "com.norririx.forum") {
                    holder.binding.startTimeLayout.visibility = View.VISIBLE
                    // Slash-separated times are rewritten into the dash form; other values are
                    // left as they are.
                    holder.binding.liveStartTime.text = formatTimeIfNeeded(item.startTime)
                }

            }
        }

    /**
     * Fetches the first page like loadData but keeps the adapter already attached.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getSectionInfo(sectionId, false) { sectionInfo ->
            ComponentAttrUtils.parseComponentAttrJson(sectionInfo)
            getCircleTree(false, sectionInfo)
        }
    }

    /**
     * The true flag makes getCircleTree append the result and check whether the page was short.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getSectionInfo(sectionId, true) { sectionInfo ->
            ComponentAttrUtils.parseComponentAttrJson(sectionInfo)
            getCircleTree(true, sectionInfo)
        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh triggers onRefresh, so every return to this screen reloads page one and
        // resets circleTree.
        binding.srl.autoRefresh()
    }

    /**
     * Null or blank input is returned unchanged, a value already in yyyy-MM-dd HH:mm:ss form is
     * returned as is, and a yyyy/MM/dd HH:mm:ss value is reformatted with dashes. Anything that
     * cannot be parsed comes back unchanged.
     */
    private fun formatTimeIfNeeded(time: String?): String? {
        if (time.isNullOrBlank()) return time

        val regex = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}".toRegex()
        // matches requires the whole string to fit the pattern, so a dashed time with extra text
        // still goes on to the parse attempt.
        if (regex.matches(time)) return time

        return try {
            val inputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // parse reads from the start of the text and may ignore what follows, so a slash-form
            // time with trailing text is reformatted and the trailing text is dropped.
            val parsedDate = inputFormat.parse(time)
            outputFormat.format(parsedDate!!)
        } catch (e: Exception) {
            // A ParseException, or any other exception from parsing or formatting, returns the
            // original text.
            time
        }
    }
}
