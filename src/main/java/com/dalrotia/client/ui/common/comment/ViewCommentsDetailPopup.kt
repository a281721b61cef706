/*
 * CommentsPresenter does all the network work. refresh replaces the adapter's list with the first
 * page and loadMore appends later pages, while the SmartRefreshLayout only offers loading more.
 * Writing a comment needs a login and ends in refresh, and the reply callbacks in this package
 * also call refresh. Each time a comment row is bound, it gets a fresh reply list, paging counter
 * and set of click handlers.
 */
package com.dalrotia.client.ui.common.comment

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.brineno.guanhuaiclient.entity.ComplaintEntity
import com.brineno.guanhuaiclient.entity.ReplyEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemCommentReplyBinding
import com.dalrotia.client.databinding.ItemFlyCardCommentBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.gone
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_main.fly_card.CommentsPresenter
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * The comments of one item in a bottom sheet: listed page by page, with a new comment, replies to
 * a comment and to a reply, a comment's replies page by page, deleting the user's own comment and
 * reporting one. params names the item (contId, dataObjId, objectTitle).
 */
class ViewCommentsDetailPopup(context: Context, private val title: String, private val params: ArticleCommentParams) :
    BottomPopupView(context) {
    val presenter = CommentsPresenter()
    private val adapter = CommentAdapter()
    private lateinit var srl: SmartRefreshLayout

    fun getParam(): ArticleCommentParams? = params

    /** Told when a comment has been added. */
    interface AddComment {
        fun addComment()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_view_comments_detail

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<RecyclerView>(R.id.rv_comments).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ViewCommentsDetailPopup.adapter
        }
        adapter.setEmptyView(R.layout._loading_layout_comment_empty)
        srl = findViewById(R.id.srl)
        // Pull-to-refresh is off, so the list is reloaded only through refresh.
        srl.setEnableRefresh(false)
        srl.setOnLoadMoreListener { loadMore() }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_write).clickNoRepeat { write() }
        // The first page is requested as soon as the popup is created.
        refresh()
    }

    /** The first page again, as after a new comment or reply. */
    fun refresh() {
        presenter.getCommentList(params.contId.orEmpty(), params.dataObjId.orEmpty()) { _, list ->
            srl.setNoMoreData(false)
            adapter.setList(list)
        }
    }

    private fun loadMore() {
        presenter.getCommentList(params.contId.orEmpty(), params.dataObjId.orEmpty(), true) { _, list ->
            srl.finishLoadMore()
            // A page shorter than the app page size is taken as the last one. With a size of 10, a
            // page of 7 ends loading more, while a full page of 10 leaves it on even if the next
            // page turns out empty.
            if (list.size < AppInfoUtils.getAppPageSize()) srl.finishLoadMoreWithNoMoreData()
            adapter.addData(list)
        }
    }

    private fun write() {
        // A user who is not logged in is sent to the login screen, and no input dialog opens.
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            return
        }
        XPopup.Builder(context).asInputConfirm("发表评论", "", "欢迎发表您的观点") { text ->
            presenter.addComment(
                ArticleCommentParams("1", "", "365", text, params.contId, params.dataObjId, params.objectTitle, "", "")
            ) {
                // The toast asks the user to wait for review, and the list is then reloaded from
                // the first page.
                ToastUtils.showShort("请耐心等待审核...")
                refresh()
            }
        }.show()
    }

    inner class CommentAdapter : BindingQuickAdapter<CommentsDetail, ItemFlyCardCommentBinding>() {
        override fun convert(holder: BindingHolder<ItemFlyCardCommentBinding>, item: CommentsDetail) {
            holder.binding.apply {
                tvName.text = item.createBy
                tvContent.text = item.comCont
                tvTime.text = item.createTime
                tvLikeCount.text = item.likeNum
                // The delete action shows only on comments whose createId matches the logged-in
                // user's id.
                tvDelete.visible(TextUtils.equals(item.createId, LoginUtils.getUserId()))
                GlideEngine.getInstance().loadPhoto(context, item.uploadFile, ivAvatar)
                llHasReply.visible(item.num > 0)
                tvExpandReply.text = String.format("展开%d条回复", item.num)
                // Each bind makes a new reply adapter and a new page counter, so a recycled row
                // starts collapsed with no replies loaded.
                val replies = ReplyCommentAdapter()
                rvHasReply.adapter = replies
                tvExpandReply.visible(true)
                rvHasReply.gone()
                tvMore.gone()
                llBackReply.gone()
                var page = 0
                // page counts requests started, not answers received, because it rises as soon as
                // the request is made. So the callback compares the already raised count: after
                // the first expand page is 1, and with pages at 3 the more link shows, while after
                // two more taps page is 3 and the link hides.
                val loadReplies = {
                    presenter.getReplyList(ReplyEntity(id = item.id)) { pages, ls ->
                        replies.addData(ls.records)
                        tvMore.visible(page < pages)
                    }
                    page++
                }
                tvExpandReply.clickNoRepeat {
                    // Only the first expand sends a request. Collapsing keeps the loaded replies,
                    // so expanding again shows them without a new request.
                    if (page == 0) loadReplies()
                    tvExpandReply.gone()
                    rvHasReply.visible(true)
                    llBackReply.visible(true)
                }
                tvMore.clickNoRepeat { loadReplies() }
                tvBackReply.clickNoRepeat {
                    rvHasReply.gone()
                    tvMore.gone()
                    llBackReply.gone()
                    tvExpandReply.visible(true)
                }
                tvReply.clickNoRepeat(block = ReplyToCommentClick(this@CommentAdapter, this@ViewCommentsDetailPopup, item))
                tvDelete.clickNoRepeat {
                    XPopup.Builder(context).asConfirm("提示", "你确定要删除此条评论?", "取消", "确定",
                        { presenter.commentDeleteById(item) { remove(item) } }, null, false).show()
                }
                tvJubao.clickNoRepeat {
                    // The report sends the typed reason together with the comment's id, text,
                    // author id and author name.
                    XPopup.Builder(context).asInputConfirm("举报", "", "填写您要举报的理由") { reason ->
                        presenter.commentInform(
                            ComplaintEntity("", reason, item.id, "365", item.comCont, item.createId, item.createBy)
                        ) { ToastUtils.showShort("举报成功") }
                    }.show()
                }
                // The block action is hidden on every row.
                tvLahei.gone()
            }
        }
    }

    inner class ReplyCommentAdapter : BindingQuickAdapter<CommentsDetail, ItemCommentReplyBinding>() {
        override fun convert(holder: BindingHolder<ItemCommentReplyBinding>, item: CommentsDetail) {
            holder.binding.tvName.text = item.createBy
            holder.binding.tvContent.text = item.comCont
            // The handler gets this reply adapter, the popup and the reply being bound.
            holder.binding.tvReply.clickNoRepeat(block = ReplyToReplyClick(this, this@ViewCommentsDetailPopup, item))
        }
    }
}
