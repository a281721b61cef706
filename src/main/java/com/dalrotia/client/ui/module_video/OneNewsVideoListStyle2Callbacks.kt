package com.dalrotia.client.ui.module_video

import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.iplayer.model.PlayerState
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsStyle2Binding
import com.dalrotia.client.http.entity.IApiData
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.ui.popup.page.PlayerListener
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import kotlin.jvm.internal.Ref

/** The style-2 adapter, under the names the style-2 screen and its convert action give it. */
typealias VideoListAdapter = OneNewsVideoListStyle2ActivityAdapter
typealias OneNewsVideoListStyle2Adapter = OneNewsVideoListStyle2ActivityAdapter

/** A style-2 page's detail, loaded: the convert action fills the page. */
internal typealias LoadNewsDetailCallback = OneNewsVideoListStyle2ConvertAction

/** The convert action's names for the like and collection state callbacks. */
internal typealias OneNewsVideoListStyle2LikeCallback = IsLikeCallback
internal typealias OneNewsVideoListStyle2CollectCallback = IsCollectCallback

/** A tap on the like count does what a tap on the like icon does. */
internal typealias TextLikeLoginCallback = LikeLoginCallback

private typealias Holder = BindingQuickAdapter.BindingHolder<OneNewsItemShootDetailsStyle2Binding>

/** The like count as a style-2 page shows it: "99+" above 100, a word for none. */
private fun showLikeCount(binding: OneNewsItemShootDetailsStyle2Binding, count: Int, likesApproveSwitch: Int) {
    if (count > 100) {
        binding.commentLayout.setLikeCommentCount("99+", "-1")
        binding.tvLike.text = "99+"
    } else {
        binding.commentLayout.setLikeCommentCount(count.toString(), "-1")
        binding.tvLike.text = if (count != 0) count.toString() else if (likesApproveSwitch == 2) "祈福" else "点赞"
    }
}

/** The user's like of a style-2 page, as the server answers it (data null: not liked). */
internal class IsLikeCallback(
    private val activity: OneNewsVideoListStyle2Activity,
    private val isSelfLike: Ref.BooleanRef,
    private val isLike: Ref.BooleanRef,
    private val likesApproveSwitch: Ref.IntRef,
    private val binding: OneNewsItemShootDetailsStyle2Binding,
    private val curLikeNum: Ref.IntRef
) : (IApiData<String>?) -> Unit {
    override fun invoke(result: IApiData<String>?) {
        isSelfLike.element = result?.data != null
        isLike.element = result?.data != null
        binding.ivLike.setImageResource(if (isLike.element) R.drawable.ic_like_input_white else R.drawable.ic_like_input_white2)
    }
}

/** The user's collection of a style-2 page, as the server answers it (data null: not collected). */
internal class IsCollectCallback(
    private val activity: OneNewsVideoListStyle2Activity,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsStyle2Binding
) : (IApiData<String>?) -> Unit {
    override fun invoke(result: IApiData<String>?) {
        isCollect.element = result?.data != null
        binding.ivCollection.setImageResource(
            if (isCollect.element) R.drawable.icon_bottom_store_selected else R.drawable.icon_bottom_store_unselected
        )
    }
}

/** The comment box was sent by a logged-in user: the comment is written and posted on the page's item. */
internal class EditorLoginCallback(
    private val actionId: Int,
    private val binding: OneNewsItemShootDetailsStyle2Binding,
    private val activity: OneNewsVideoListStyle2Activity,
    private val holder: Holder
) : (Boolean) -> Unit {
    override fun invoke(hasLogin: Boolean) {
        if (!hasLogin || actionId != EditorInfo.IME_ACTION_SEND) return
        val entity = activity.articleDetailMap[holder.adapterPosition]
        val params = ArticleCommentParams("1", "", "365", "", "${entity?.id}", "${entity?.dataObjId}", entity?.title, "", "")
        showCommentInput(activity, params, binding.etComment.text.toString(), object : ViewCommentsDetailPopup.AddComment {
            override fun addComment() {
                binding.etComment.setText("")
                binding.commentLayout.addCommentCount()
            }
        })
    }
}

/**
 * A tap on like by a logged-in user: the like is given (and sent to the server) or taken back,
 * and the count follows (selfLikeNum in mode 2, the item's count otherwise).
 */
internal open class LikeLoginCallback(
    protected val activity: OneNewsVideoListStyle2Activity,
    protected val holder: Holder,
    private val likesApproveSwitch: Ref.IntRef,
    protected val isLike: Ref.BooleanRef,
    private val curLikeNum: Ref.IntRef,
    private val isSelfLike: Ref.BooleanRef,
    private val selfLikeNum: Ref.IntRef,
    protected val binding: OneNewsItemShootDetailsStyle2Binding
) : (Boolean) -> Unit {
    override fun invoke(hasLogin: Boolean) {
        if (!hasLogin) return
        val count = if (likesApproveSwitch.element == 2) selfLikeNum else curLikeNum
        isLike.element = !isLike.element
        isSelfLike.element = isLike.element
        val entity = activity.articleDetailMap[holder.adapterPosition]
        if (isLike.element) {
            count.element += 1
            binding.ivLike.setImageResource(R.drawable.ic_like_input_white)
            ArticleLikeManager.instance.addLike(holder.adapterPosition, entity?.title ?: "")
            activity.mPresenter?.like("${entity?.id}", "${entity?.dataObjId}") { }
        } else {
            count.element -= 1
            binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
            ArticleLikeManager.instance.removeLike(holder.adapterPosition)
        }
        showLikeCount(binding, count.element, likesApproveSwitch.element)
    }
}

/** A double tap on the player by a logged-in user: a like, with a heart over the video. */
internal class DoubleClickLoginCallback(
    activity: OneNewsVideoListStyle2Activity,
    holder: Holder,
    likesApproveSwitch: Ref.IntRef,
    isLike: Ref.BooleanRef,
    curLikeNum: Ref.IntRef,
    isSelfLike: Ref.BooleanRef,
    selfLikeNum: Ref.IntRef,
    binding: OneNewsItemShootDetailsStyle2Binding
) : LikeLoginCallback(activity, holder, likesApproveSwitch, isLike, curLikeNum, isSelfLike, selfLikeNum, binding) {
    override fun invoke(hasLogin: Boolean) {
        if (!hasLogin || isLike.element) return
        super.invoke(hasLogin)
        val size = (160 * activity.resources.displayMetrics.density + 0.5f).toInt()
        val heart = ImageView(activity).apply {
            setImageResource(R.drawable.icon_video_like)
            layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
        }
        binding.videoPlayer.addView(heart)
        heart.animate().alpha(0f).setDuration(1000).withEndAction { binding.videoPlayer.removeView(heart) }.start()
    }
}

/** A tap on collect by a logged-in user: the page's item goes into the collection or out of it, on the server. */
internal class CollectLoginCallback(
    private val activity: OneNewsVideoListStyle2Activity,
    private val holder: Holder,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsStyle2Binding
) : (Boolean) -> Unit {
    override fun invoke(hasLogin: Boolean) {
        if (!hasLogin) return
        val entity = activity.articleDetailMap[holder.adapterPosition]
        toggleCollect(activity, "${entity?.id}", "${entity?.dataObjId}", isCollect, binding)
    }
}

/** A tap on the collect count by a logged-in user: as a tap on collect, for the bound item. */
internal class TitleCollectLoginCallback(
    private val activity: OneNewsVideoListStyle2Activity,
    private val item: BaseWidgetData,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsStyle2Binding
) : (Boolean) -> Unit {
    override fun invoke(hasLogin: Boolean) {
        if (!hasLogin) return
        toggleCollect(activity, "${item.id}", "${item.dataObjId}", isCollect, binding)
    }
}

private fun toggleCollect(activity: OneNewsVideoListStyle2Activity, id: String, dataObjId: String, isCollect: Ref.BooleanRef, binding: OneNewsItemShootDetailsStyle2Binding) {
    activity.mPresenter?.collect(id, dataObjId) {
        isCollect.element = !isCollect.element
        binding.ivCollection.setImageResource(
            if (isCollect.element) R.drawable.icon_bottom_store_selected else R.drawable.icon_bottom_store_unselected
        )
    }
}

/** The page's comment count, once its comments are loaded. */
internal class CommentsCallback(
    private val commentNum: Ref.IntRef,
    private val binding: OneNewsItemShootDetailsStyle2Binding
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        commentNum.element = count
        binding.tvComment.text = count.toString()
    }
}

/** A style-2 page's player states: the screen stays on while the video plays. */
internal class PlayerStateListener(
    private val isTitleHide: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsStyle2Binding
) : PlayerListener {
    override fun onPlayerState(state: PlayerState, message: String?) {
        binding.root.keepScreenOn = state == PlayerState.STATE_START
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }
}
