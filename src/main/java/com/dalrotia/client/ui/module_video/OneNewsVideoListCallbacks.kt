package com.dalrotia.client.ui.module_video

import android.content.Context
import android.view.View
import com.android.iplayer.model.PlayerState
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.TaskResultEntity
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.http.entity.IApiData
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.ui.module_main.fly_card.CommentsPresenter
import com.dalrotia.client.ui.popup.page.FloatPlayerListener
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

/** The points for a video viewed after a page change: nothing more to do with them. */
object PagerSnapIntegralCallback : (TaskResultEntity) -> Unit {
    override fun invoke(result: TaskResultEntity) {}
}

/** The points for the opened video: nothing more to do with them. */
object LoadDataIntegralCallback : (TaskResultEntity) -> Unit {
    override fun invoke(result: TaskResultEntity) {}
}

/** The current page's detail, loaded for sharing: opens the share sheet. */
class NewsDetailCallback(private val activity: OneNewsVideoListActivity) : (ArticleDetailEntity) -> Unit {
    override fun invoke(detail: ArticleDetailEntity) {
        activity.showSharePopup(detail)
    }
}

/** The related videos: appended after the opened one, to the list and the adapter together. */
class PageContentCallback(private val activity: OneNewsVideoListActivity) : (ArrayList<BaseWidgetData>) -> Unit {
    override fun invoke(list: ArrayList<BaseWidgetData>) {
        activity.shootList.addAll(list)
        activity.mAdapter.addData(list)
    }
}

/** A page's floating player: the page's text is hidden while the video floats. */
class FloatPlayerCallback(
    private val binding: OneNewsItemShootDetailsBinding,
    private val owner: OneNewsVideoListActivity
) : FloatPlayerListener {
    override fun onShow() {
        binding.clVideoContent.visibility = View.GONE
    }

    override fun onDestroyOrGoback() {
        binding.clVideoContent.visibility = View.VISIBLE
    }
}

/** A page's player states: the screen stays on while the video plays. */
class VideoStateCallback(
    private val titleHidden: Boolean,
    private val binding: OneNewsItemShootDetailsBinding
) : PlayerListener {
    override fun onPlayerState(state: PlayerState, message: String?) {
        binding.root.keepScreenOn = state == PlayerState.STATE_START
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }
}

/** The user's like of a page, as the server answers it (data null: not liked). */
internal class LikeStatusCallback(
    private val activity: OneNewsVideoListActivity,
    private val isSelfLike: Ref.BooleanRef,
    private val isLike: Ref.BooleanRef,
    private val likesApproveSwitch: Ref.IntRef,
    private val binding: OneNewsItemShootDetailsBinding,
    private val curLikeNum: Ref.IntRef
) : (IApiData<String>?) -> Unit {
    override fun invoke(result: IApiData<String>?) {
        isSelfLike.element = result?.data != null
        isLike.element = result?.data != null
        if (isLike.element) {
            binding.ivLike.setImageResource(R.drawable.ic_like_input_white)
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
        }
    }
}

/** The user's collection of a page, as the server answers it (data null: not collected). */
internal class CollectStatusCallback(
    private val activity: OneNewsVideoListActivity,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsBinding
) : (IApiData<String>?) -> Unit {
    override fun invoke(result: IApiData<String>?) {
        isCollect.element = result?.data != null
        binding.ivCollection.setImageResource(
            if (isCollect.element) R.drawable.icon_bottom_store_selected else R.drawable.icon_bottom_store_unselected
        )
    }
}

/**
 * The comment box of a video page: the user writes the comment (starting from typed), it is posted
 * on the item that params names, and added is told once the server took it.
 */
internal fun showCommentInput(context: Context, params: ArticleCommentParams, typed: String, added: ViewCommentsDetailPopup.AddComment) {
    XPopup.Builder(context).asInputConfirm("发表评论", "", typed, context.getString(R.string.comment_hint)) { text ->
        params.comCont = text
        CommentsPresenter().addComment(params) {
            ToastUtils.showShort("请耐心等待审核...")
            added.addComment()
        }
    }.show()
}

/**
 * The video list's comment box was sent: the comment is written in an input popup and posted on
 * the item that params names; am is told once the server took it. showKeyboard asks for the
 * keyboard with the input (the popup stand-in has none).
 */
fun OneNewsVideoListActivity.showCommentDialog(
    params: ArticleCommentParams,
    @Suppress("UNUSED_PARAMETER") showKeyboard: Boolean,
    am: ViewCommentsDetailPopup.AddComment
) {
    showCommentInput(this, params, "", am)
}
