/*
 * Shows a paged list of content waiting for review, and on the first tab lets the user select
 * items and approve or reject them in one batch. onCreate reads the newInstance arguments into
 * tokens and a statusFlag, and every getApproveList request to the presenter reuses them. Results
 * come back in getApproveListSuccess, which fills the adapter and, only while statusFlag is empty,
 * the reviewList that selection works on. Each item carries its own reviewSelect flag, changed by
 * row icons, clickItem or select-all. The two top buttons set isApprove and open a popup, and
 * clickConfirm then submits the selected items through createProIns.
 */
package com.dalrotia.client.ui.module_province.cb

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.OaFromEvent
import com.brineno.guanhuaiclient.entity.ReviewEntity
import com.dalrotia.client.ui.modules_news.CommonNewsReviewActivity
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentListBinding
import com.dalrotia.client.databinding.ItemReviewNewsBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.module_review.ReviewClickListener
import com.dalrotia.client.ui.module_review.ReviewMainPresenter
import com.dalrotia.client.ui.module_review.ReviewMainView
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.page.ReviewNoPassPop
import com.dalrotia.client.ui.popup.page.ToastPop
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.ui.widgets.NewsNormalTitleVideoWidget
import com.dalrotia.client.ui.widgets.RecommendVideoWidget
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view, as the refresh layout's refresh and load-more listener, as a popup
 * listener through clickConfirm and clickCancel, and as a ReviewClickListener through clickItem.
 */
class CbListFragment : BaseFragment<ReviewMainPresenter, FragmentListBinding>(), ReviewMainView,
    OnRefreshLoadMoreListener, DefaultListener, ReviewClickListener {

    companion object {
        /**
         * The bundle keys here must match the ones onCreate reads. An index of 0 gives the tab
         * with an empty statusFlag and the selection bar.
         */
        fun newInstance(data: Int, cbToken: String, token: String, appId: String, baseUrl: String) =
            CbListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("index", data)
                bundle.putString("cbToken", cbToken)
                bundle.putString("token", token)
                bundle.putString("appId", appId)
                bundle.putString("baseUrl", baseUrl)
                arguments = bundle
            }
    }

    private var index = 0
    var mReviewClickListener: ReviewClickListener? = null
    /**
     * convert reads this flag on every bind, so a change only shows after notifyDataSetChanged
     * rebinds the rows.
     */
    private var showSelectIcon = false

    private var cbToken = ""
    private var token = ""
    private var appId = ""
    /**
     * TopicArticleListAdapter is an inner class, so its rows read this fragment's showSelectIcon,
     * baseUrl and appId directly.
     */
    private val mTopicAdapter: TopicArticleListAdapter = TopicArticleListAdapter()
    private var statusFlag = ""

    /**
     * Filled only when statusFlag is empty. It holds the same BaseWidgetData objects that the
     * adapter binds, so a reviewSelect toggled in a row is also seen here.
     */
    private val reviewList = ArrayList<BaseWidgetData>()
    private var baseUrl = ""
    /**
     * Holds the text "true" or "false". The top buttons set it before their popup opens, and
     * clickConfirm copies it into each ReviewEntity.
     */
    private var isApprove = "false"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bd = arguments
        if (bd != null) {
            index = bd.getInt("index")
            // getString gives null for a missing key, and toString turns that into the text
            // "null", so these fields never hold a Kotlin null.
            cbToken = bd.getString("cbToken").toString()
            token = bd.getString("token").toString()
            appId = bd.getString("appId").toString()
            baseUrl = bd.getString("baseUrl").toString()
            // For example, index 0 gives "" and index 2 gives "1".
            statusFlag =
                if (index == 0) {
                    ""
                } else {
                    "1"
                }
        }
    }

    override fun initVariable() {
    }

    override fun initView() {
        binding.typeRecyclerView.visibility = View.GONE
        binding.srl.setOnRefreshLoadMoreListener(this)
        binding.recyclerView.adapter = mTopicAdapter
        // A click on the whole row opens the news review route with only contId and dataObjId. The
        // widget inside the row gets its own listener in convert, which passes more extras.
        mTopicAdapter.setOnItemClickListener { adapter, _, position ->
            val data = mTopicAdapter.getItem(position)
            ARouter.getInstance().build("/MODULE_NEWS/CommonNewsReviewActivity")
                .withString("contId", data.contId.toString())
                .withString("dataObjId", data.dataObjId.toString())
                .navigation()
        }
        // The selection bar is shown only on the first tab. On other tabs reviewList stays empty,
        // so selection actions there have nothing to act on.
        if (index == 0) {
            statusFlag = ""
            binding.selectLayout.visibility = View.VISIBLE
        }
        // Enters selection mode. The full rebind makes every row show its select icon.
        binding.selectText.setOnClickListener {
            showSelectIcon = true
            mTopicAdapter.notifyDataSetChanged()
            binding.selectText.visibility = View.GONE
            binding.selectCancel.visibility = View.VISIBLE
            binding.selectAll.visibility = View.VISIBLE
            binding.topCustomButton1.visibility = View.VISIBLE
            binding.topCustomButton2.visibility = View.VISIBLE
        }
        binding.selectCancel.setOnClickListener {
            showSelectIcon = false
            binding.selectText.visibility = View.VISIBLE
            binding.selectCancel.visibility = View.GONE
            binding.selectAll.visibility = View.GONE
            binding.topCustomButton1.visibility = View.GONE
            binding.topCustomButton2.visibility = View.GONE
            // Leaving selection mode clears every flag, so the next selection starts empty.
            if (reviewList.size > 0) {
                for (data in reviewList) {
                    data.reviewSelect = false
                }
            }
            mTopicAdapter.notifyDataSetChanged()
        }
        // Every entry in reviewList is marked. Because the rows share those objects, the rebind
        // shows them all as checked.
        binding.selectAll.setOnClickListener {
            if (reviewList.size > 0) {
                for (data in reviewList) {
                    data.reviewSelect = true
                }
            }
            mTopicAdapter.notifyDataSetChanged()
        }
        binding.topCustomButton1.setOnClickListener {
            // This is set before any popup opens so that clickConfirm later submits an approval.
            isApprove = "true"
            val selectList = ArrayList<BaseWidgetData>()
            if (reviewList.size > 0) {
                for (data in reviewList) {
                    if (data.reviewSelect) {
                        selectList.add(data)
                    }
                }
            }

            // All selected items must share the first item's contStatus. With statuses A, A, B,
            // statusDiffers becomes true, so only a message popup appears and nothing is
            // submitted.
            if (selectList.size > 0) {
                val firstStatus = selectList[0].contStatus
                var statusDiffers = false
                for (bean in selectList) {
                    if (bean.contStatus != firstStatus) {
                        statusDiffers = true
                    }
                }
                if (statusDiffers) {
                    XPopup.Builder(context).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asCustom(
                            context?.let { it1 ->
                                ToastPop(
                                    it1,
                                    "请选择相同状态的待审核内容"
                                )
                            }
                        ).show()
                } else {
                    // The popup gets this fragment as its listener, and clickConfirm reads the
                    // isApprove set above.
                    XPopup.Builder(context).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asCustom(
                            context?.let { it1 ->
                                ReviewNoPassPop(
                                    it1, this
                                )
                            }
                        ).show()
                }
            } else {
                // When nothing is selected, a prompt popup is shown instead.
                XPopup.Builder(context).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(
                        context?.let { it1 ->
                            ToastPop(
                                it1,
                                "请选择审核内容"
                            )
                        }
                    ).show()
            }

        }
        binding.topCustomButton2.setOnClickListener {
            // This button follows the same flow as topCustomButton1, except that it submits a
            // rejection.
            isApprove = "false"
            val selectList = ArrayList<BaseWidgetData>()
            if (reviewList.size > 0) {
                for (data in reviewList) {
                    if (data.reviewSelect) {
                        selectList.add(data)
                    }
                }
            }

            if (selectList.size > 0) {
                val firstStatus = selectList[0].contStatus
                var statusDiffers = false
                for (bean in selectList) {
                    if (bean.contStatus != firstStatus) {
                        statusDiffers = true
                    }
                }
                if (statusDiffers) {
                    XPopup.Builder(context).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asCustom(
                            context?.let { it1 ->
                                ToastPop(
                                    it1,
                                    "请选择相同状态的待审核内容"
                                )
                            }
                        ).show()
                } else {
                    XPopup.Builder(context).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asCustom(
                            context?.let { it1 ->
                                ReviewNoPassPop(
                                    it1, this
                                )
                            }
                        ).show()
                }
            } else {
                XPopup.Builder(context).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(
                        context?.let { it1 ->
                            ToastPop(
                                it1,
                                "请选择审核内容"
                            )
                        }
                    ).show()
            }

        }
    }

    override fun loadData() {
        // The first load asks for a fresh first page (isLoadMore false), as onRefresh and onResume
        // do. Only onLoadMore passes true.
        mPresenter?.getApproveList(statusFlag, cbToken, appId, baseUrl, false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getApproveList(statusFlag, cbToken, appId, baseUrl, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.getApproveList(statusFlag, cbToken, appId, baseUrl, true)
    }

    /**
     * The statusFlag parameter hides the field of the same name. The checks below use the value
     * passed in with the result.
     */
    override fun getApproveListSuccess(
        data: ArrayList<BaseWidgetData>,
        isLoadMore: Boolean,
        statusFlag: String
    ) {
        // An empty first page shows the empty layout. An empty load-more page does not.
        if (!isLoadMore && data.isEmpty()) {
            mTopicAdapter.setEmptyView(R.layout._loading_store_help_layout_empty)
        }
        // A refresh on the first tab replaces reviewList, and a load-more appends to it. This
        // keeps reviewList in step with the adapter rows.
        if (!isLoadMore && statusFlag == "") {
            reviewList.clear()
        }

        if (statusFlag == "") {
            reviewList.addAll(data)
        }


        if (isLoadMore) {
            // If the page size were 10, a page of 10 items keeps load-more enabled, while a page
            // of 7 ends it with no more data.
            if (data.size >= AppInfoUtils.getAppPageSize()) {
                binding.srl.finishLoadMore()
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
            // A load-more appends rows, while a refresh replaces the whole list through setList.
            mTopicAdapter.addData(data)
        } else {
            binding.srl.finishRefresh()
            mTopicAdapter.setList(data)
        }
    }

    inner class TopicArticleListAdapter :
        BindingQuickAdapter<BaseWidgetData, ItemReviewNewsBinding>(), LoadMoreModule {
        override fun convert(
            holder: BindingQuickAdapter.BindingHolder<ItemReviewNewsBinding>,
            item: BaseWidgetData
        ) {
            val binding = holder.binding
            // Row views are recycled, so the widget from the previous bind is removed before the
            // new one is added.
            binding.viewItem.removeAllViews()
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = 0
            // With 5 items, only position 4 gets the 15dp bottom margin.
            params.bottomMargin =
                if (holder.layoutPosition == data.size - 1) SizeUtils.dp2px(15F) else 0

            // A new widget is built from the item on every bind. The factory picks its layout.
            val widget = UiWidgetFactory.getUiWidget(context, item, null)
            if (showSelectIcon) {
                binding.selectIcon.visibility = View.VISIBLE
            } else {
                binding.selectIcon.visibility = View.GONE
            }

            // The icon image follows the item's current flag on each bind, so a rebind after
            // select-all or cancel redraws it correctly.
            if (item.reviewSelect) {
                GlideEngine.getInstance()
                    .loadRoundedPhotoWithOutPlaceHolder(
                        context,
                        R.drawable.review_selected,
                        binding.selectIcon
                    )
            } else {
                GlideEngine.getInstance()
                    .loadRoundedPhotoWithOutPlaceHolder(
                        context,
                        R.drawable.review_unselect,
                        binding.selectIcon
                    )
            }
            // The tap flips the flag on the item object itself and swaps the image directly,
            // without a rebind. The change is still visible in reviewList.
            binding.selectIcon.setOnClickListener {
                if (item.reviewSelect) {
                    item.reviewSelect = false
                    GlideEngine.getInstance()
                        .loadRoundedPhotoWithOutPlaceHolder(
                            context,
                            R.drawable.review_unselect,
                            binding.selectIcon
                        )
                } else {
                    item.reviewSelect = true
                    GlideEngine.getInstance()
                        .loadRoundedPhotoWithOutPlaceHolder(
                            context,
                            R.drawable.review_selected,
                            binding.selectIcon
                        )
                }
            }

            // The item's id is passed as contId, and its statusFlag as the detail page's
            // statusFlag.
            widget!!.setOnClickListener {
                jumpToDetailsPageReview(
                    activity!!,
                    item.statusFlag!!,
                    item.dataObjId,
                    item.id,
                    baseUrl
                )
            }
            //增加view到layout中
            binding.viewItem.addView(widget, params)
        }

        var recommendVideo: RecommendVideoWidget? = null
        var videoWidget: NewsNormalTitleVideoWidget? = null
        /**
         * Resets whichever video widgets are held. The safe calls skip a field that is still null.
         */
        fun onVideoReset() {
            videoWidget?.videoReset()
            videoWidget?.resetPlayer()
            recommendVideo?.videoReset()
            recommendVideo?.resetPlayer()
        }
    }

    /**
     * Picks a review screen by dataObjId. Articles and picture sets open the news review screen,
     * video opens the video review screen, audio opens the audio review screen, and any other id
     * opens nothing.
     */
    fun jumpToDetailsPageReview(
        activity: Activity,
        statusFlag: String,
        dataObjId: Int?,
        contId: Int?,
        baseUrl: String
    ) {
        if (dataObjId == DataObjectId.TYPE_ARTICLE.value || dataObjId == DataObjectId.TYPE_PIC_SET.value) {
            // navigation with a request code starts the screen for a result, delivered to the
            // given activity under REVIEW_SUCCESS_REQUESET.
            ARouter.getInstance()
                .build("/MODULE_NEWS/CommonNewsReviewActivity")
                .withString("contId", contId.toString())
                .withString("dataObjId", dataObjId.toString())
                .withString("statusFlag", statusFlag)
                .withString("baseUrl", baseUrl)
                .withBoolean("fromCb", true)
                .withString("appId", appId)
                .navigation(activity, CommonNewsReviewActivity.REVIEW_SUCCESS_REQUESET)
        } else if (dataObjId == DataObjectId.TYPE_VIDEO.value) {
            ARouter.getInstance()
                .build("/MODULE_VIDEO/OneNewsVideoReviewActivity")
                .withString("contId", contId.toString())
                .withString("dataObjId", dataObjId.toString())
                .withString("statusFlag", statusFlag)
                .withString("baseUrl", baseUrl)
                .withBoolean("fromCb", true)
                .withString("appId", appId)
                .navigation(activity, CommonNewsReviewActivity.REVIEW_SUCCESS_REQUESET)
        } else if (dataObjId == DataObjectId.TYPE_AUDIO.value) {
            // The audio route is the only one that passes neither baseUrl nor appId.
            ARouter.getInstance()
                .build("/MODULE_AUDIO/OneNewsAudioReviewActivity")
                .withString("contId", contId.toString())
                .withString("dataObjId", dataObjId.toString())
                .withString("statusFlag", statusFlag)
                .withBoolean("fromCb", true)
                .navigation(activity, CommonNewsReviewActivity.REVIEW_SUCCESS_REQUESET)
        }
    }

    /**
     * Builds one ReviewEntity for each selected reviewList entry. Each entry carries the popup
     * text as content, the current isApprove value and the app's officialId.
     */
    override fun clickConfirm(content: String) {
        val reviewSubmitList = ArrayList<ReviewEntity>()
        if (reviewList.size > 0) {
            for (data in reviewList) {
                if (data.reviewSelect) {
                    val submit = ReviewEntity()
                    submit.id = data.id.toString()
                    submit.dataObjId = data.dataObjId.toString()
                    submit.proInsId = data.proInsId
                    submit.content = content
                    submit.title = data.title
                    submit.isApprove = isApprove
                    submit.officialId = AppInfoUtils.officialId
                    reviewSubmitList.add(submit)
                }
            }
        }
        if (reviewSubmitList.size > 0) {
            // On success, autoRefresh triggers onRefresh, which reloads the first page and refills
            // reviewList, and the screen leaves selection mode. On failure, the message passed
            // back is shown in a popup.
            mPresenter?.createProIns(reviewSubmitList) { success, message ->
                if (success) {
                    ToastUtils.showShort("审核完成")
                    binding.srl.autoRefresh()
                    showSelectIcon = false
                    binding.selectText.visibility = View.VISIBLE
                    binding.selectCancel.visibility = View.GONE
                    binding.selectAll.visibility = View.GONE
                    binding.topCustomButton1.visibility = View.GONE
                    binding.topCustomButton2.visibility = View.GONE
                } else {
                    XPopup.Builder(context).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asCustom(
                            context?.let { it1 ->
                                ToastPop(
                                    it1,
                                    message
                                )
                            }
                        ).show()
                }
            }
        } else {
            // Reached when nothing is selected, for example on a tab whose reviewList is empty.
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).asCustom(
                    context?.let { it1 ->
                        ToastPop(
                            it1,
                            "请选择审核内容"
                        )
                    }
                ).show()
        }

    }

    override fun clickCancel() {
    }

    @Subscribe
    fun onMessage(event: OaFromEvent) {
    }

    /**
     * Flips reviewSelect on every entry whose id matches, so duplicates all toggle together.
     * Entries with a null id never match. A full rebind then redraws the icons.
     */
    override fun clickItem(id: Int) {
        if (reviewList.size > 0) {
            for (data in reviewList) {
                if (data.id != null && data.id == id) {
                    data.reviewSelect = !data.reviewSelect
                }
            }
        }
        mTopicAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Resuming reloads the first page, so the list is fetched again each time the fragment
        // comes back to the foreground.
        mPresenter?.getApproveList(statusFlag, cbToken, appId, baseUrl, false)
    }

    override fun dissMissLoad() {
    }

}
