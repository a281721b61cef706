/*
 * Shows a scrollable list of comments for one content item and lets the user post comments, reply
 * to them, delete their own and report others. loadComments or loadCommentsCallback remember
 * contId and dataObjId, so later reloads and the pull-up load-more in onLoadMore ask
 * CommentsPresenter about the same item. New top-level comments arrive as SendCommentEvent over
 * EventBus. The view is subscribed only while it is attached to a window, and a successful post
 * reloads the list. Each row bound in CommentAdapter gets its own ReplyState, which holds its
 * expand flag, reply adapter and reply page counter. Replies go through the same presenter and end
 * by reloading the whole list.
 */
package com.dalrotia.client.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.brineno.guanhuaiclient.entity.ComplaintEntity
import com.brineno.guanhuaiclient.entity.ReplyEntity
import com.brineno.guanhuaiclient.entity.SendCommentEvent
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemFlyCardCommentBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.gone
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_main.fly_card.CommentsPresenter
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonCommentLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    def: Int = 0,
) : LinearLayout(context, attr, def), OnRefreshLoadMoreListener {

    private val appId = "365"
    /**
     * Set only by loadComments and loadCommentsCallback; onLoadMore and addCommentCount reuse it
     * and send an empty string while it is still null.
     */
    private var dataObjId: String? = null
    var contId: String? = null
    /**
     * Public so that ReplyItemClick sends replies and reloads through this same presenter
     * instance.
     */
    lateinit var mPresenter: CommentsPresenter

    private lateinit var rvComments: RecyclerView
    private val mAdapter = CommentAdapter()
    private lateinit var srl: SmartRefreshLayout
    /**
     * Supplies content, title and dataObjId for new comments and dataObjId for reloads after a
     * reply; it is replaced by each received SendCommentEvent or by setTitleAndDataObj.
     */
    var mArticleSaveParams: SendCommentEvent? = null

    /**
     * Taken from the last SendCommentEvent and called only after that event's comment is accepted.
     */
    private var listener: CommentSuccessListener? = null

    init {
        mPresenter = CommentsPresenter()
        try {
            mPresenter.attachView(context)
        } catch (e: Exception) {
            // attach failures are ignored
        }
        inflate(context, R.layout.layout_comments, this)

        rvComments = findViewById(R.id.rv_comments)
        srl = findViewById(R.id.srl)
        srl.setOnRefreshLoadMoreListener(this)
        // Pull-down refresh is off, so only load-more from the bottom reaches this listener;
        // onRefresh stays empty.
        srl.setEnableRefresh(false)

        AppInfoUtils.getAppTheme()?.let {

            // The divider is tinted only when a theme colour string is present; Color.parseColor
            // throws IllegalArgumentException on a malformed value.
            if (!it.themeColor.isNullOrEmpty()) {
                findViewById<View>(R.id.line).background =
                    ColorDrawable(Color.parseColor(it.themeColor))
            }
        }
        rvComments.layoutManager = LinearLayoutManager(context)
        rvComments.adapter = mAdapter

        // Shown by the adapter whenever its list is empty, for example before the first load or
        // when a load returns no comments.
        mAdapter.setEmptyView(R.layout._loading_layout_comment_empty)

    }


    /**
     * Runs on the main thread because it touches views and the adapter, and arrives only between
     * onAttachedToWindow and onDetachedFromWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SendCommentEvent) {

        // The event is stored first because writeComments reads its values back from
        // mArticleSaveParams, contId and listener.
        contId = event.contId
        mArticleSaveParams = event
        listener = event.listener
        writeComments()

    }

    /**
     * Passes false where onLoadMore passes true, and the returned list replaces the adapter's data
     * rather than being appended.
     */
    fun loadComments(contId: String?, dataObjId: String?) {
        this.contId = contId
        this.dataObjId = dataObjId
        mPresenter.getCommentList(
            contId.orEmpty(),
            dataObjId.orEmpty(), false
        ) { _: Boolean, list: ArrayList<CommentsDetail> ->
            mAdapter.setList(list)
            // -1 goes in as the like count next to the number of comments just loaded.
            setLikeCommentCount("-1", list.size.toString())
        }
    }


    /**
     * Same as loadComments but leaves the presenter's third argument at its default, then reports
     * how many comments came back, e.g. 10 for a list of 10.
     */
    fun loadCommentsCallback(contId: String?, dataObjId: String?, success: (Int) -> Unit) {
        this.contId = contId
        this.dataObjId = dataObjId
        mPresenter.getCommentList(
            contId.orEmpty(),
            dataObjId.orEmpty()
        ) { _: Boolean, list: ArrayList<CommentsDetail> ->
            mAdapter.setList(list)
            setLikeCommentCount("-1", list.size.toString())
            success(list.size)
        }
    }


    private fun writeComments() {

        // The first argument is "1" here, where replies pass "2" or "3"; the fixed appId and the
        // event's content, contId, dataObjId and title fill the rest, and the remaining fields
        // stay empty.
        val params = ArticleCommentParams(
            "1",
            "",
            appId,
            mArticleSaveParams?.content,
            mArticleSaveParams?.contId,
            mArticleSaveParams?.dataObjId,
            mArticleSaveParams?.title,
            "",
            ""
        )
        // On success it shows a toast, calls the event's listener, then reloads the first page
        // with the current contId and the event's dataObjId.
        mPresenter.addComment(params) {
            ToastUtils.showShort("请耐心等待审核...")
            listener?.onSuccess()
            this.loadComments(contId, mArticleSaveParams?.dataObjId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("CommonCommentLayout onAttachedToWindow")
        // Registering here and unregistering on detach keeps a detached view from getting events;
        // the isRegistered check avoids unregistering a view that was never registered.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("CommonCommentLayout onDetachedFromWindow")
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** After a comment was added: the item's comments again, with their new count. */
    fun addCommentCount() {
        loadComments(contId, dataObjId)
    }

    fun setLikeCommentCount(likeCount: String, commentCount: String) {
    }

    fun setTitleAndDataObj(title: String?, dataObjId: Int?) {
        // A null dataObjId becomes an empty string and 7 becomes "7"; no listener is attached, and
        // a later SendCommentEvent overwrites this value.
        mArticleSaveParams = SendCommentEvent(
            "",
            "",
            (dataObjId ?: "").toString(), title ?: "",
            null,
        )
    }

    /**
     * Inner class so that row actions can use the layout's presenter, contId and
     * mArticleSaveParams directly.
     */
    inner class CommentAdapter : BindingQuickAdapter<CommentsDetail, ItemFlyCardCommentBinding>() {

        override fun convert(
            holder: BindingHolder<ItemFlyCardCommentBinding>,
            item: CommentsDetail,
        ) {
            holder.binding.apply {
                tvName.text = item.createBy
                //only the author of the comment can delete it
                tvDelete.visible(TextUtils.equals(item.createId, LoginUtils.getUserId()))
                tvContent.text = item.comCont
                tvTime.text = item.createTime
                tvLikeCount.text = item.likeNum
                ivLike.imageTintList =
                    ColorStateList.valueOf(context.resources.getColor(if (item.isLike) R.color.color_text_gray else R.color.colorPrimary))

                // The reply section appears only when the comment reports at least one reply.
                llHasReply.visible(item.num > 0)
                tvLikeCount.setTextColor(this@CommonCommentLayout.resources.getColor(if (!item.isLike) R.color.color_normal_text else R.color.colorPrimary))
                tvExpandReply.text = String.format("展开%d条回复", item.num)
                GlideEngine.getInstance().loadPhoto(context, item.uploadFile, ivAvatar)

                // A new ReplyState on every bind keeps a recycled row from carrying over the
                // previous item's replies or expand state; the next lines reset the views to the
                // collapsed layout.
                val replyState = ReplyState(this@CommonCommentLayout)
                rvHasReply.adapter = replyState.adapter
                rvHasReply.gone()
                tvMore.gone()
                llBackReply.gone()
                tvExpandReply.visible(true, GONE)

                //展开回复列表
                tvExpandReply.clickNoRepeat {
                    //打开子评论列表
                    if (!replyState.sonReplyLoaded) {
                        // Replies are fetched only on the first expand; later taps just show or
                        // hide what is already in the reply adapter.
                        ReplyEntity(item.id, "", "", "").apply {
                            mPresenter.getReplyList(this) { cons, ls ->
                                replyState.adapter.addData(ls.records)
                            }
                        }
                        // Set before the request returns, so a second tap while loading does not
                        // fetch the same replies again.
                        replyState.sonReplyLoaded = true
                    }
                    // Each tap flips the state: when expanded the list, more link and back link
                    // show and the expand link hides, and the reverse when collapsed.
                    replyState.expandState = !replyState.expandState
                    rvHasReply.visible(
                        replyState.expandState,
                        GONE
                    )
                    tvMore.visible(
                        replyState.expandState,
                        GONE
                    )
                    llBackReply.visible(
                        replyState.expandState,
                        GONE
                    )
                    tvExpandReply.visible(!replyState.expandState, GONE)

                }

                //更多回复
                tvMore.clickNoRepeat { _ ->
                    ReplyEntity(id = item.id).apply {

                        // The callback's page value is compared with sonPageNum as it stands when
                        // the callback runs, e.g. page 3 against sonPageNum 3 hides the more link.
                        mPresenter.getReplyList(this) { page, ls ->
                            if (replyState.sonPageNum >= page) {
                                tvMore.gone()
                            }
                            replyState.adapter.addData(ls.records)
                        }
                        // Incremented as soon as the request is sent, not when it succeeds.
                        replyState.sonPageNum += 1

                    }
                }
                // Collapses without clearing the reply adapter or sonReplyLoaded, so expanding
                // again shows the replies already loaded without a new request.
                tvBackReply.clickNoRepeat {
                    replyState.expandState = false
                    tvExpandReply.visible(true, GONE)
                    rvHasReply.gone()
                    tvMore.gone()
                    llBackReply.gone()
                }

                ivAvatar.clickNoRepeat {
                    ARouter.getInstance().build(RouterActivityPath.Main.PAGER_HY_HOME)
                        .withString("user_id", item.createId)
                        .navigation()
                }

                tvReply.clickNoRepeat {

                    // A logged-out user is sent to the login screen and no dialog opens.
                    if (!LoginUtils.isLogin()) {
                        ARouter.getInstance()
                            .build("/MODULE_LOGIN/CodeLoginActivity")
                            .navigation()
                        return@clickNoRepeat
                    }


                    XPopup.Builder(context)
                        .asInputConfirm(
                            "回复评论", "", "欢迎发表您的观点"
                        ) {
                            // A reply to a top-level comment uses "2", puts the comment's id in
                            // both id positions and adds its author id; contId comes from the
                            // layout.
                            val params =
                                ArticleCommentParams(
                                    "2",
                                    item.id,
                                    "365",
                                    it,
                                    contId,
                                    mArticleSaveParams?.dataObjId,
                                    mArticleSaveParams?.title,
                                    item.id,
                                    item.createId
                                )
                            mPresenter.replyComment(params) {
                                ToastUtils.showShort("回复成功")
                                // The reload replaces the whole list, so rebinding resets every
                                // row, including any open reply sections.
                                loadComments(contId, mArticleSaveParams?.dataObjId)
                            }
                        }.show()
                }
                tvDelete.clickNoRepeat {

                    // On confirm the comment is deleted through the presenter and, on success,
                    // removed from this adapter without reloading the list.
                    XPopup.Builder(context)
                        .asConfirm(
                            "提示",
                            "你确定要删除此条评论?",
                            "取消",
                            "确定",
                            { mPresenter.commentDeleteById(item) { remove(item) } },
                            null,
                            false
                        )
                        .show()
                }
                tvJubao.clickNoRepeat {
                    XPopup.Builder(context)
                        .asInputConfirm(
                            "举报",
                            "",
                            item.comCont.orEmpty(),
                            "填写您要举报的理由"
                        ) {
                            // The text typed in the dialog goes in with the comment's id, text,
                            // author id and author name and the fixed appId.
                            ComplaintEntity(
                                "",
                                it,
                                item.id,
                                appId,
                                item.comCont,
                                item.createId,
                                item.createBy
                            )
                                .apply {
                                    mPresenter.commentInform(this) {
                                        ToastUtils.showShort("举报成功")
                                    }
                                }
                        }
                        .show()
                }
                tvLahei.clickNoRepeat {
                    ToastUtils.showShort("拉黑功能正在开启...")
                }

            }
        }
    }

    /**
     * 加载下一页评论，返回数量不足一页时标记为没有更多数据
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passes true where first loads pass false. An empty list also ends paging, e.g. with a
        // page size of 10, 7 comments are appended and load-more turns off, while 10 comments keep
        // it on.
        mPresenter.getCommentList(
            contId.orEmpty(),
            dataObjId.orEmpty(), true
        ) { _: Boolean, list: ArrayList<CommentsDetail> ->
            srl.finishLoadMore()
            if (list.isNotEmpty()) {
                if (list.size < AppInfoUtils.getAppPageSize()) {
                    srl.finishLoadMoreWithNoMoreData()
                }
                mAdapter.addData(list)
            } else {
                srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Supplied through SendCommentEvent and run after a posted top-level comment succeeds.
     */
    interface CommentSuccessListener {

        fun onSuccess()
    }
}
