/*
 * Binds one full-screen video item in a vertical list. On each bind it records a read event, wires
 * the comment, like, collect, expand, title and tap handlers, sets up and preloads the player, and
 * fills the text fields from an ArticleDetailEntity. All per-item state lives in local variables
 * of convert that the listeners and async callbacks capture: like flags and counts, the collect
 * flag, the expand flag, the summary text, the line count and the like mode. Each call of convert
 * therefore starts from fresh values, and the listeners it installs replace the previous ones.
 * Details come from owner.articleDetailMap: position 0 reads an entry already stored there, while
 * other positions fetch one through owner.mPresenter and store it, and the comment and like
 * handlers read it back by adapterPosition. Tap detection uses the owner's handler, runnable and
 * clickCount, so that state is shared by every item.
 */
package com.dalrotia.client.ui.module_video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.analysys.AnalysysAgent
import com.android.iplayer.video.cache.VideoCache
import com.android.iplayer.widget.VideoPlayer
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemVideoTagBinding
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.player.IPlayerConfig
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.FontTextView
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import java.util.HashMap
import org.json.JSONObject

/**
 * Holds no list state of its own beyond the bound items; it reads and writes the hosting
 * activity's fields (articleDetailMap, mCurrentVideoPlayer, handler, runnable, clickCount,
 * mPresenter) and calls its checkLogin, showCommentDialog and showPauseAd.
 */
class OneNewsVideoListAdapter(
    private val owner: OneNewsVideoListActivity
) : BindingQuickAdapter<BaseWidgetData, OneNewsItemShootDetailsBinding>() {

    /**
     * Builds a new ChildTagAdapter already filled with one item's tag strings. It is called
     * whenever a bound detail has a non-empty videoTagsList, so every such bind gets its own child
     * adapter instead of reusing the previous one.
     */
    internal fun createChildAdapter(childData: List<String>): BindingQuickAdapter<String, ItemVideoTagBinding> {
        return ChildTagAdapter().apply {
            setList(childData)
        }
    }

    override fun convert(
        holder: BindingHolder<OneNewsItemShootDetailsBinding>,
        item: BaseWidgetData
    ) {
        // Runs on every call of convert, so scrolling back to an item and rebinding it sends
        // another "read" event with a new time value. The user and url values are built with
        // string templates, so a null id is sent as the text "null".
        val map: MutableMap<String, Any> = HashMap()
        //用户ID
        map["user"] = "${LoginUtils.getUserId()}"
        //文章ID
        map["url"] = "${item.id}"
        //当前时间
        map["time"] = System.currentTimeMillis()
        AnalysysAgent.track(owner, "read", map)

        // isLike and isSelfLike start false and are set by the isLike query or by taps. curLikeNum
        // is the count shown when likesApproveSwitch is not 2, and selfLikeNum is the count shown
        // when it is 2. Both are seeded from likeNum once details arrive.
        var isLike = false
        var curLikeNum = 0
        var selfLikeNum = 0
        var commentCount = 0
        var isSelfLike = false
        var isCollect = false
        // isExpand flips on each expand tap. infoMaxCount is filled by the runnable posted after
        // the summary is set. contentVideoSummary is the text the expand handler writes back into
        // tvContent. likesApproveSwitch stays 1 unless contentAttr supplies another value.
        var isExpand = false
        var infoMaxCount = 0
        var contentVideoSummary = ""
        var likesApproveSwitch = 1

        // Set from the app theme below and read only later, when detail data is bound. That may be
        // inside the presenter callback, after convert has returned.
        var showTimeAndReadCount = false
        var showAuthor = false

        var clickTitleState = false


        // While a finger is down on the summary scroller, the parent list is told not to
        // intercept, so vertical drags scroll the text instead of paging to the next video. The
        // lock is released on UP or CANCEL.
        holder.binding.scrollTvContent.setOnTouchListener { v: View, event ->
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    holder.itemView.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    holder.itemView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returns the view's own handling result, so the scroller still receives and processes
            // the event after the intercept flag has been set.
            v.onTouchEvent(event)
        }

        // If getAppTheme returns null, none of these views has its visibility changed here, and
        // both flags stay false.
        AppInfoUtils.getAppTheme()?.let {
            // 流量
            if(it.contentDetailStyle.showReadCount == 1){
                holder.binding.tvPlaysCount.visibility = View.VISIBLE
            }else{
                holder.binding.tvPlaysCount.visibility = View.GONE
            }
            // 时间
            if(it.contentDetailStyle.showTime == 1){
                holder.binding.tvDate.visibility = View.VISIBLE
            }else{
                holder.binding.tvDate.visibility = View.GONE
            }
            // 时间+流量
            if(it.contentDetailStyle.showTime == 1 && it.contentDetailStyle.showReadCount == 1){
                showTimeAndReadCount = true
            }
            // 来源
            if(it.contentDetailStyle.showSource == 1){
                holder.binding.tvOrigin.visibility = View.VISIBLE
            }else{
                holder.binding.tvOrigin.visibility = View.GONE
            }
            // 编辑+通讯员+（主播）
            if(it.contentDetailStyle.showAuthor == 1){
                showAuthor = true
            }
        }

        //评论输入框监听
        holder.binding.etComment
            .setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                owner.checkLogin {
                    // The detail is looked up at send time by the holder's current position, not
                    // the position at bind time. If no entry exists, the id fields become the text
                    // "null".
                    val entity: ArticleDetailEntity? = owner.articleDetailMap[holder.adapterPosition]
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        // The AddComment callback bumps the count shown in commentLayout once a
                        // comment from this dialog is added.
                        owner.showCommentDialog(
                            ArticleCommentParams(
                                "1",
                                "",
                                "365",
                                "",
                                "${entity?.id}",
                                "${entity?.dataObjId}",
                                entity?.title,
                                "",
                                ""
                            ), true,
                            am = object :
                                ViewCommentsDetailPopup.AddComment {
                                override fun addComment() {
                                    holder.binding.commentLayout.addCommentCount()
                                }
                            })
                    }
                }
                // Reports the action as handled only for IME_ACTION_SEND, so other editor actions
                // keep their default behaviour. The dialog itself is requested inside the
                // checkLogin block.
                actionId == EditorInfo.IME_ACTION_SEND
            })

        // 内容-展开收缩
        //  展开 -> 全部显示 -> 收起 -> 显示前3行
        holder.binding.llExpand.setOnClickListener {
            // Collapsed to expanded sets maxLines to the measured count; for example, a 7-line
            // summary goes from 3 lines to 7. Expanded to collapsed forces exactly 3 lines again.
            // The text is set again after the line limit changes.
            if (isExpand) {
                holder.binding.tvContent.setLines(3)
                holder.binding.tvExpand.setText("展开")
                holder.binding.ivExpand.setImageResource(R.drawable.icon_expand)
            } else {
                holder.binding.tvContent.setMaxLines(infoMaxCount)
                holder.binding.tvExpand.setText("收起")
                holder.binding.ivExpand.setImageResource(R.drawable.icon_expand_up)
            }
            holder.binding.tvContent.setText(contentVideoSummary)
            isExpand = !isExpand
        }

        // Toggles the overlay text block. INVISIBLE keeps its layout space, so the controls around
        // it do not shift, and the button image shows the matching state.
        holder.binding.titleState.setOnClickListener{
            if(!clickTitleState){
                clickTitleState = true
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(owner, R.drawable.title_hidden, holder.binding.titleState)
                holder.binding.clVideoContent.visibility = View.INVISIBLE
            }
            else{
                clickTitleState = false
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(owner, R.drawable.title_show, holder.binding.titleState)
                holder.binding.clVideoContent.visibility = View.VISIBLE
            }
        }

        //评论图标，打开评论弹窗
        holder.binding.ivComment.setOnClickListener {
            // Both comment views build the same parameters from the detail stored at the holder's
            // current position and open the full comment list popup. A missing detail yields
            // "null" ids and a null title.
            val params = ArticleCommentParams(
                "1",
                "",
                "365",
                "",
                "${owner.articleDetailMap[holder.adapterPosition]?.id}",
                "${owner.articleDetailMap[holder.adapterPosition]?.dataObjId}",
                owner.articleDetailMap[holder.adapterPosition]?.title,
                "",
                ""
            )
            XPopup.Builder(owner)
                .asCustom(ViewCommentsDetailPopup(owner, "全部评论", params))
                .show()
        }

        // 评论图标后的点击事件
        holder.binding.tvComment.setOnClickListener {
            val params = ArticleCommentParams(
                "1",
                "",
                "365",
                "",
                "${owner.articleDetailMap[holder.adapterPosition]?.id}",
                "${owner.articleDetailMap[holder.adapterPosition]?.dataObjId}",
                owner.articleDetailMap[holder.adapterPosition]?.title,
                "",
                ""
            )
            XPopup.Builder(owner)
                .asCustom(ViewCommentsDetailPopup(owner, "全部评论", params))
                .show()
        }

        //点赞图标
        holder.binding.ivLike.setOnClickListener {
            owner.checkLogin {
                // likesApproveSwitch 2 uses selfLikeNum; any other value uses curLikeNum. Each
                // like updates the shown count, the icon and ArticleLikeManager, which is keyed by
                // adapter position. In mode 2 with isSelfLike true, a tap always removes the like.
                if (likesApproveSwitch == 2) {
                    // 自点赞
                    if (isSelfLike) {
                        // 已自点赞
                        isLike = !isLike
                        isSelfLike = false
                        // 自身点赞数量-1
                        selfLikeNum -= 1
                        // Counts up to 100 are shown as digits, and larger counts as "99+". For
                        // example, a selfLikeNum of 100 dropping to 99 shows "99", while 101
                        // dropping to 100 shows "100".
                        if (selfLikeNum <= 100) {
                            holder.binding.commentLayout.setLikeCommentCount(selfLikeNum.toString(), "-1")
                            holder.binding.tvLike.text = selfLikeNum.toString()
                        } else {
                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                            holder.binding.tvLike.text = "99+"
                        }
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
                        ArticleLikeManager.instance.removeLike(holder.adapterPosition)
                    } else {
                        // 未自点赞
                        isLike = !isLike
                        val likeManger = ArticleLikeManager.instance
                        val title: String = owner.articleDetailMap[holder.adapterPosition]?.title ?: ""
                        if (isLike) {
                            isSelfLike = true
                            // 更新本地map
                            selfLikeNum += 1
                            if (selfLikeNum <= 100) {
                                holder.binding.commentLayout.setLikeCommentCount(selfLikeNum.toString(), "-1")
                                holder.binding.tvLike.text = selfLikeNum.toString()
                            } else {
                                holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                                holder.binding.tvLike.text = "99+"
                            }
                            likeManger.addLike(holder.adapterPosition, title)
                            holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white)
                        }
                    }
                } else {
                    // 非自点赞
                    isLike = !isLike
                    val likeManger = ArticleLikeManager.instance
                    val title: String = owner.articleDetailMap[holder.adapterPosition]?.title ?: ""
                    if (isLike) {
                        isSelfLike = true
                        // 更新本地map
                        curLikeNum += 1
                        if (curLikeNum <= 100) {
                            holder.binding.commentLayout.setLikeCommentCount(curLikeNum.toString(), "-1")
                            holder.binding.tvLike.text = curLikeNum.toString()
                        } else {
                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                            holder.binding.tvLike.text = "99+"
                        }
                        likeManger.addLike(holder.adapterPosition, title)
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white)
                    } else {
                        // 更新本地map
                        isSelfLike = false
                        curLikeNum -= 1
                        if (curLikeNum <= 100) {
                            holder.binding.commentLayout.setLikeCommentCount(curLikeNum.toString(), "-1")
                            holder.binding.tvLike.text = curLikeNum.toString()
                        } else {
                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                            holder.binding.tvLike.text = "99+"
                        }
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
                        likeManger.removeLike(holder.adapterPosition)
                    }
                }
            }
        }

        // 点赞图标后点赞数量的点击事件
        holder.binding.tvLike.setOnClickListener {
            owner.checkLogin {
                if (likesApproveSwitch == 2) {
                    // 自点赞
                    if (isSelfLike) {
                        // 已自点赞
                        isLike = !isLike
                        isSelfLike = false
                        // 自身点赞数量-1
                        selfLikeNum -= 1
                        if (selfLikeNum <= 100) {
                            holder.binding.commentLayout.setLikeCommentCount(selfLikeNum.toString(), "-1")
                            holder.binding.tvLike.text = selfLikeNum.toString()
                        } else {
                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                            holder.binding.tvLike.text = "99+"
                        }
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
                        ArticleLikeManager.instance.removeLike(holder.adapterPosition)
                    } else {
                        // 未自点赞
                        isLike = !isLike
                        val likeManger = ArticleLikeManager.instance
                        val title: String = owner.articleDetailMap[holder.adapterPosition]?.title ?: ""
                        if (isLike) {
                            isSelfLike = true
                            // 更新本地map
                            selfLikeNum += 1
                            if (selfLikeNum <= 100) {
                                holder.binding.commentLayout.setLikeCommentCount(selfLikeNum.toString(), "-1")
                                holder.binding.tvLike.text = selfLikeNum.toString()
                            } else {
                                holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                                holder.binding.tvLike.text = "99+"
                            }
                            likeManger.addLike(holder.adapterPosition, title)
                            holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white)
                        }
                    }
                } else {
                    // 非自点赞
                    isLike = !isLike
                    val likeManger = ArticleLikeManager.instance
                    val title: String = owner.articleDetailMap[holder.adapterPosition]?.title ?: ""
                    if (isLike) {
                        isSelfLike = true
                        // 更新本地map
                        curLikeNum += 1
                        if (curLikeNum <= 100) {
                            holder.binding.commentLayout.setLikeCommentCount(curLikeNum.toString(), "-1")
                            holder.binding.tvLike.text = curLikeNum.toString()
                        } else {
                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                            holder.binding.tvLike.text = "99+"
                        }
                        likeManger.addLike(holder.adapterPosition, title)
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white)
                    } else {
                        // 更新本地map
                        isSelfLike = false
                        curLikeNum -= 1
                        if (curLikeNum <= 100) {
                            holder.binding.commentLayout.setLikeCommentCount(curLikeNum.toString(), "-1")
                            holder.binding.tvLike.text = curLikeNum.toString()
                        } else {
                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                            holder.binding.tvLike.text = "99+"
                        }
                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
                        likeManger.removeLike(holder.adapterPosition)
                    }
                }
            }
        }

        // Collect only flips the local flag and the icon; this handler makes no presenter call and
        // does not change the tvCollection count.
        val ivCollection: ImageView = holder.binding.ivCollection
        //收藏按钮
        ivCollection.setOnClickListener {
            owner.checkLogin {
                isCollect = !isCollect
                if (isCollect) {
                    holder.binding.ivCollection.setImageResource(R.drawable.icon_bottom_store_selected)
                } else {
                    holder.binding.ivCollection.setImageResource(R.drawable.icon_bottom_store_unselected)
                }
            }
        }
        //收藏按钮后面的点击事件
        val tvCollection: FontTextView = holder.binding.tvCollection
        tvCollection.setOnClickListener {
            owner.checkLogin {
                isCollect = !isCollect
                if (isCollect) {
                    holder.binding.ivCollection.setImageResource(R.drawable.icon_bottom_store_selected)
                } else {
                    holder.binding.ivCollection.setImageResource(R.drawable.icon_bottom_store_unselected)
                }
            }
        }
        // A single tap toggles playback, and a second tap within 300 ms counts as a double tap
        // that likes the item.
        holder.binding.videoPlayer.setOnClickListener {
            // When the like button is hidden (likesSwitch 0), there is no double-tap like, so each
            // tap toggles playback at once.
            if (holder.binding.ivLike.visibility != View.VISIBLE) {
                holder.binding.videoPlayer.playOrPause()
            } else {
                // clickCount lives on the owner, not the item, so taps are counted across all
                // items sharing that owner.
                owner.clickCount++
                // 防止重复执行Runnable任务
                if (owner.runnable != null) {
                    // Cancels the runnable posted by the previous tap, so at most one pending
                    // single-tap action exists at any time.
                    owner.handler.removeCallbacks(owner.runnable!!)
                }

                // 定义Runnable任务
                owner.runnable = Runnable {
                    holder.binding.videoPlayer.playOrPause()
                    owner.clickCount = 0
                    owner.showPauseAd()
                }

                // 延迟执行Runnable任务
                owner.handler.postDelayed(owner.runnable!!, 300)

                // 如果在延迟时间内再次点击，则执行双击逻辑
                if (owner.clickCount == 2) {
                    owner.handler.removeCallbacks(owner.runnable!!)
                    // A double tap only adds a like. If isLike is already true, nothing changes
                    // apart from the counter reset.
                    if (!isLike) {
                        owner.checkLogin {
                            if (likesApproveSwitch == 2) {
                                // 自点赞
                                if (isSelfLike) {
                                    // 已自点赞
                                    isLike = !isLike
                                    isSelfLike = false
                                    // 自身点赞数量-1
                                    selfLikeNum -= 1
                                    if (selfLikeNum <= 100) {
                                        holder.binding.commentLayout.setLikeCommentCount(selfLikeNum.toString(), "-1")
                                        holder.binding.tvLike.text = selfLikeNum.toString()
                                    } else {
                                        holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                                        holder.binding.tvLike.text = "99+"
                                    }
                                    holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
                                    ArticleLikeManager.instance.removeLike(holder.adapterPosition)
                                } else {
                                    // 未自点赞
                                    isLike = !isLike
                                    val likeManger = ArticleLikeManager.instance
                                    val title: String = owner.articleDetailMap[holder.adapterPosition]?.title ?: ""
                                    if (isLike) {
                                        isSelfLike = true
                                        // 更新本地map
                                        selfLikeNum += 1
                                        if (selfLikeNum <= 100) {
                                            holder.binding.commentLayout.setLikeCommentCount(selfLikeNum.toString(), "-1")
                                            holder.binding.tvLike.text = selfLikeNum.toString()
                                        } else {
                                            holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                                            holder.binding.tvLike.text = "99+"
                                        }
                                        likeManger.addLike(holder.adapterPosition, title)
                                        holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white)

                                        // show like animation
                                        try {
                                            // Builds a 160 dp heart overlay. Pixels are dp times
                                            // density plus 0.5, truncated; for example, density
                                            // 2.75 gives 440.5 and therefore 440 px. The view
                                            // fades from opaque to transparent over 1000 ms.
                                            val likeAnimation = ImageView(owner).apply {
                                                setImageResource(R.drawable.icon_video_like)

                                                // Set specific width and height
                                                val widthInDp = 160
                                                val heightInDp = 160
                                                val scale = resources.displayMetrics.density
                                                val widthInPx = (widthInDp * scale + 0.5f).toInt()
                                                val heightInPx = (heightInDp * scale + 0.5f).toInt()

                                                layoutParams = LinearLayout.LayoutParams(widthInPx, heightInPx).apply {
                                                    gravity = android.view.Gravity.CENTER
                                                }
                                            }
                                            // The overlay is added straight into the player view,
                                            // and the end action removes it again, so repeated
                                            // double taps do not leave views behind.
                                            holder.binding.videoPlayer.addView(likeAnimation)
                                            
                                            likeAnimation.animate()
                                                .alpha(0f)
                                                .setDuration(1000)
                                                .withEndAction {
                                                    holder.binding.videoPlayer.removeView(likeAnimation)
                                                }
                                                .start()
                                        } catch (e: Exception) {
                                            // Any failure while building or animating the overlay
                                            // is only logged, and the like already recorded above
                                            // stays in place.
                                            android.util.Log.e("DoubleTap", "Animation error: ${e.message}", e)
                                        }
                                    }
                                }
                            } else {
                                // 非自点赞
                                isLike = !isLike
                                val likeManger = ArticleLikeManager.instance
                                val title: String = owner.articleDetailMap[holder.adapterPosition]?.title ?: ""
                                if (isLike) {
                                    isSelfLike = true
                                    // 更新本地map
                                    curLikeNum += 1
                                    if (curLikeNum <= 100) {
                                        holder.binding.commentLayout.setLikeCommentCount(curLikeNum.toString(), "-1")
                                        holder.binding.tvLike.text = curLikeNum.toString()
                                    } else {
                                        holder.binding.commentLayout.setLikeCommentCount("99+", "-1")
                                        holder.binding.tvLike.text = "99+"
                                    }
                                    likeManger.addLike(holder.adapterPosition, title)
                                    holder.binding.ivLike.setImageResource(R.drawable.ic_like_input_white)

                                    // show like animation
                                    try {
                                        // Same 160 dp overlay as in the self-like branch; at
                                        // density 2.0 this gives 320.5, which truncates to 320 px.
                                        val likeAnimation = ImageView(owner).apply {
                                            setImageResource(R.drawable.icon_video_like)

                                            // Set specific width and height
                                            val widthInDp = 160
                                            val heightInDp = 160
                                            val scale = resources.displayMetrics.density
                                            val widthInPx = (widthInDp * scale + 0.5f).toInt()
                                            val heightInPx = (heightInDp * scale + 0.5f).toInt()

                                            layoutParams = LinearLayout.LayoutParams(widthInPx, heightInPx).apply {
                                                gravity = android.view.Gravity.CENTER
                                            }
                                        }
                                        holder.binding.videoPlayer.addView(likeAnimation)

                                        likeAnimation.animate()
                                            .alpha(0f)
                                            .setDuration(1000)
                                            .withEndAction {
                                                holder.binding.videoPlayer.removeView(likeAnimation)
                                            }
                                            .start()
                                    } catch (e: Exception) {
                                        android.util.Log.e("DoubleTap", "Animation error: ${e.message}", e)
                                    }
                                }
                            }
                        }
                    }
                    // 执行双击逻辑
                    owner.clickCount = 0
                }
            }
        }

        holder.binding.fullScreen.setOnClickListener {
            // Closes the soft keyboard opened from the comment box before the player switches to
            // full screen.
            val inputMenager: InputMethodManager = owner.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMenager.hideSoftInputFromWindow(holder.binding.etComment.windowToken, 0)
            // Waits 500 ms on the main thread before startFullScreen, which leaves the keyboard
            // time to close first.
            Handler(Looper.getMainLooper()).postDelayed({
                holder.binding.videoPlayer.startFullScreen()
            }, 500)
        }

        val videoPlayer: VideoPlayer = holder.binding.videoPlayer

        // The playing player is tagged with its adapter position. A match means this holder is
        // already the one playing, so its player is left alone and playback is not reset by
        // rebinding.
        val isCurrent =
            owner.mCurrentVideoPlayer != null && owner.mCurrentVideoPlayer?.tag == holder.adapterPosition


        //非当前播放项才重新初始化播放器
        if (!isCurrent) {
            // The VideoStateCallback receives clickTitleState by value, and at this point in
            // convert that value is always false. Later title taps do not reach it.
            IPlayerConfig.initOneNewsFloatVideoConfig(
                videoPlayer,
                FloatPlayerCallback(holder.binding, owner),
                VideoStateCallback(clickTitleState, holder.binding)
            )
            //设置播放的视频位置
            videoPlayer.tag = holder.adapterPosition
            //边下边播，先预加载一部分视频片段
            val videoCache = VideoCache.getInstance()
            // Starts caching the first 1024 * 1024 = 1,048,576 bytes (1 MiB) of the video, tagged
            // with this position. A null videoUrl is passed as an empty string.
            videoCache.startPreloadTask(item.videoUrl ?: "", holder.adapterPosition, 1024 * 1024)
            //得到的proxyUrlFileName是代理的url
            val proxyUrlFileName = videoCache.getPlayPreloadUrl(item.videoUrl ?: "")

            // The player is given the cache's proxy URL instead of the raw videoUrl, so playback
            // can draw on the preloaded bytes.
            videoPlayer.setDataSource(proxyUrlFileName)
        }

        // Stores the total comment count reported for this article in commentCount; nothing else
        // in convert reads it.
        holder.binding.commentLayout.loadCommentsCallback(
            "${item.id}",
            "${item.dataObjId}"
        ) { totalCount ->
            commentCount = totalCount
        }

        val binding2 = holder.binding
        // A recycled holder may have had these hidden by likesSwitch 0 on an earlier item, so both
        // are made visible before contentAttr is checked again.
        binding2.ivLike.visibility = View.VISIBLE
        binding2.tvLike.visibility = View.VISIBLE
        // 仅在第一个位置时使用已有详情，其它位置加载详情
        if (holder.adapterPosition == 0) {
            // Position 0 uses the detail the owner has already stored. If there is none, the whole
            // block is skipped and the item keeps its blank fields.
            val entity: ArticleDetailEntity? = owner.articleDetailMap[holder.adapterPosition]
            entity?.let {
                try {
                    // contentAttr is a JSON string. Any parse failure, including a missing string
                    // or a non-integer value, is swallowed, which keeps the like button visible
                    // and the like mode at 1.
                    val jsonObject = JSONObject(it.contentAttr)
                    // 如果contentAttr中有likesSwitch字段 且 值为 0 隐藏点赞按钮
                    if (jsonObject.has("likesSwitch")) {
                        if (jsonObject.getInt("likesSwitch") == 0) {
                            binding2.ivLike.visibility = View.GONE
                            binding2.tvLike.visibility = View.GONE
                        }
                    }
                    // 如果contentAttr中有likesApproveSwitch字段 值 = 1 或无该字段 应用点赞数量， = 2 应用自身点赞数量
                    if (jsonObject.has("likesApproveSwitch")) {
                        // Any value other than 2 keeps the curLikeNum path. A value of 2 also
                        // shows the outline like icon straight away.
                        likesApproveSwitch = jsonObject.getInt("likesApproveSwitch")
                        if (likesApproveSwitch == 2) {
                            GlideEngine.getInstance().loadRoundedPhoto(owner, R.drawable.ic_like_input_white2, binding2.ivLike)
                        }
                    }
                } catch (e: Exception) {
                }

                // 初始化点赞状态
                if (LoginUtils.isLogin()) {
                    // This runs asynchronously. Any non-null data counts as liked; the icon shows
                    // the state and the count stays as it is.
                    owner.mPresenter?.isLike("${item.id}", "${item.dataObjId}") { result ->
                        isSelfLike = if (result?.data != null) true else false
                        isLike = if (result?.data != null) true else false
                        if (isLike) {
                            // 已点赞
                            binding2.ivLike.setImageResource(R.drawable.ic_like_input_white)
                        } else {
                            // 未点赞
                            binding2.ivLike.setImageResource(R.drawable.ic_like_input_white2)
                        }
                    }

                    // 初始化收藏状态
                    owner.mPresenter?.isCollect("${item.id}", "${item.dataObjId}") { result ->
                        isCollect = if (result?.data != null) true else false
                        // Sets the collect icon from the async answer. As with likes, any non-null
                        // data counts as collected, and only logged-in users get these queries,
                        // only in this position-0 branch.
                        if (isCollect) {
                            binding2.ivCollection.setImageResource(R.drawable.icon_bottom_store_selected)
                        } else {
                            binding2.ivCollection.setImageResource(R.drawable.icon_bottom_store_unselected)
                        }
                    }
                }

                // 初始化信息
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(owner, R.drawable.icon_app_logo, binding2.ivHead)
                // 标题-二级播放页
                binding2.tvTitle.text = it.title
                // 标签
                val tags = it.videoTagsList
                // A null or empty tag list hides the tag row. Otherwise the row gets a new child
                // adapter for these tags.
                if (tags == null || tags.isEmpty()) {
                    binding2.tvVideoTags.visibility = View.GONE
                } else {
                    binding2.tvVideoTags.visibility = View.VISIBLE
                    binding2.tvVideoTags.setAdapter(createChildAdapter(tags))
                }
                // 来源
                if (it.origin == null || it.origin.equals("")) {
                    // A null or empty origin hides the source view even when the theme turned it
                    // on; a non-empty origin sets the text but leaves visibility as the theme
                    // decided.
                    binding2.tvOrigin.visibility = View.GONE
                } else {
                    binding2.tvOrigin.text = it.origin
                }
                // 收藏量
                binding2.tvCollection.text = "${it.collectNum}"
                // 评论框 启用,hint需要从commentSwitch判断
                binding2.etComment.isEnabled = (it.commentSwitch == 1)
                // The comment box is enabled only when commentSwitch is exactly 1. Any other
                // value, including null, disables it and shows the closed hint.
                if (it.commentSwitch == 1) {
                    binding2.etComment.hint = owner.getString(R.string.comment_hint)
                } else {
                    binding2.etComment.hint = "评论关闭"
                }
                // 喜爱量
                it.likeNum?.let {
                    // Both counts start from the same likeNum, so either like mode counts from the
                    // server value. A null likeNum leaves both at 0.
                    selfLikeNum = it
                    curLikeNum = it
                    if (curLikeNum <= 100) {
                        binding2.commentLayout.setLikeCommentCount("$curLikeNum", "-1")
                        binding2.tvLike.text = "$curLikeNum"
                    } else {
                        binding2.commentLayout.setLikeCommentCount("99+", "-1")
                        binding2.tvLike.text = "99+"
                    }
                }
                // 设置时间
                try {
                    // Parses the display time string into a timestamp and formats it again with
                    // TimeUtils. If either step throws, the raw string is shown instead.
                    if (it.displayTimeForString != null) {
                        binding2.tvDate.text = TimeUtils.getInstance()
                            .timeStamp2DateStr(TimeUtils.getInstance().dateStr2timeStamp(it.displayTimeForString))
                    }
                } catch (event: Exception) {
                    binding2.tvDate.text = it.displayTimeForString
                }
                // 设置播放量
                if (it.viewNum == null) {
                    // A null viewNum hides the play count; otherwise the text is "浏览量 " plus the
                    // number, or "  |  浏览量 " plus the number when date and count are both shown.
                    binding2.tvPlaysCount.visibility = View.GONE
                } else if(showTimeAndReadCount){
                    binding2.tvPlaysCount.text = "  |  浏览量 " + it.viewNum
                }else{
                    binding2.tvPlaysCount.text = "浏览量 " + it.viewNum
                }
                var editorInfo = ""
                // The editor line is added only when the app's package name differs from one
                // specific value, the theme's showAuthor is on, and the editor is non-empty.
                if(owner.getPackageName() != "com.wondertek.yuexi" && showAuthor && !TextUtils.isEmpty(it.editor)){
                    editorInfo = "编辑|" +it.editor + " "
                }

                // Each domain entry with both a position and a name adds "position|name " to the
                // text. A newline separates these entries from the editor part when that part is
                // present.
                it.domains?.let{domains ->
                    if(domains.size > 0){
                        if(editorInfo.isNotEmpty()){
                            editorInfo += "\n"
                        }
                        domains.forEachIndexed { index, domainsEntity ->
                            if (!TextUtils.isEmpty(domainsEntity.position) && !TextUtils.isEmpty(domainsEntity.name)){
                                editorInfo += (domainsEntity.position + "|" + domainsEntity.name + " ")
                            }
                        }
                    }
                }
                if(editorInfo.isNotEmpty()){
                    // Wraps the whole credit text in full-width parentheses. For example, editor A
                    // plus one domain entry with position P and name B gives "（编辑|A \nP|B ）".
                    editorInfo = "（$editorInfo）"
                }
                // 二级详情页-简介
                if(owner.getPackageName() == "com.wondertek.shexian") {
                    // For one specific package name the summary is just videoSummary; every other
                    // package appends a space and the credit text, which is empty when no credits
                    // apply.
                    contentVideoSummary = it.videoSummary ?: ""
                }else{
                    contentVideoSummary = (it.videoSummary ?: "") + " " + editorInfo
                }

                // The limit is lifted before the text is set, so that lineCount after layout
                // reflects the full summary.
                binding2.tvContent.visible(true)
                // A recycled holder may still be cut to 3 lines, which would cap lineCount below.
                binding2.tvContent.setMaxLines(Int.MAX_VALUE)
                binding2.tvContent.setText(contentVideoSummary)
                // 滚动区域
                if(contentVideoSummary == null || contentVideoSummary.isEmpty() || contentVideoSummary.trim().isEmpty()){
                    // A blank or whitespace-only summary makes the scroller INVISIBLE, which keeps
                    // its space in the layout without showing an empty text area.
                    binding2.scrollTvContent.visibility = View.INVISIBLE
                }else{
                    binding2.scrollTvContent.visibility = View.VISIBLE
                }
                // 右侧展开收回
                binding2.tvContent.post(Runnable {
                    // Runs after layout, so lineCount is real. For example, a 5-line summary
                    // stores 5, is cut to 3 lines with an end ellipsis and shows the expand
                    // control, while a 2-line summary hides that control.
                    infoMaxCount = binding2.tvContent.lineCount
                    if (infoMaxCount > 3) {
                        binding2.tvContent.setLines(3)
                        binding2.tvContent.setEllipsize(TextUtils.TruncateAt.valueOf("END"))
                        binding2.llExpand.visible(true)
                    } else {
                        binding2.llExpand.visible(false)
                    }
                })
                // 评论+喜爱
                if (curLikeNum <= 100) {
                    // Sets the count again after the summary work; with a null likeNum this shows
                    // 0 from the initial value.
                    binding2.commentLayout.setLikeCommentCount("$curLikeNum", "-1")
                    binding2.tvLike.text = "$curLikeNum"
                } else {
                    binding2.commentLayout.setLikeCommentCount("99+", "-1")
                    binding2.tvLike.text = "99+"
                }
            }
        } else {
            // 二级页面加载详情
            val position = holder.adapterPosition
            // Other positions fetch details asynchronously. The result is stored in
            // articleDetailMap under the position captured at bind time, even if the holder has
            // moved, so the comment and like handlers can find it later.
            owner.mPresenter?.loadNewsDetail("${item.id}", "${item.dataObjId}") { result ->
                owner.articleDetailMap[position] = result
                // A holder recycled for another item before the answer came shows that item.
                if (holder.adapterPosition != position) return@loadNewsDetail
                // From here on, the steps mirror the position-0 branch using result, which may be
                // null. Unlike that branch, no isLike or isCollect query is made, so the like and
                // collect flags stay false.
                try {
                    // A null result or a null contentAttr makes this parse throw, and the catch
                    // leaves the like button visible with mode 1.
                    val jsonObject = JSONObject(result?.contentAttr)
                    // 如果contentAttr中有likesSwitch字段 且 值为 0 隐藏点赞按钮
                    if (jsonObject.has("likesSwitch")) {
                        if (jsonObject.getInt("likesSwitch") == 0) {
                            binding2.ivLike.visibility = View.GONE
                            binding2.tvLike.visibility = View.GONE
                        }
                    }
                    // 如果contentAttr中有likesApproveSwitch字段 值 = 1 应用点赞数量， = 2 应用自身点赞数量
                    if (jsonObject.has("likesApproveSwitch")) {
                        likesApproveSwitch = jsonObject.getInt("likesApproveSwitch")
                        if (likesApproveSwitch == 2) {
                            GlideEngine.getInstance().loadRoundedPhoto(owner, R.drawable.ic_like_input_white2, binding2.ivLike)
                        }
                    }
                } catch (e: Exception) {
                }
                // 初始化信息
                GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(owner, R.drawable.icon_app_logo, binding2.ivHead)
                // 标题-二级播放页
                binding2.tvTitle.text = result?.title
                // 标签
                val tags = result?.videoTagsList
                if (tags == null || tags.isEmpty()) {
                    binding2.tvVideoTags.visibility = View.GONE
                } else {
                    binding2.tvVideoTags.visibility = View.VISIBLE
                    binding2.tvVideoTags.setAdapter(createChildAdapter(tags))
                }
                // 来源
                if (result?.origin == null || result?.origin.equals("")) {
                    // A null result also takes this branch, because result?.origin is then null.
                    binding2.tvOrigin.visibility = View.GONE
                } else {
                    binding2.tvOrigin.text = result?.origin
                }
                // 收藏量
                binding2.tvCollection.text = "${result?.collectNum}"
                // 评论框 启用,hint需要从commentSwitch判断
                binding2.etComment.isEnabled = (result?.commentSwitch == 1)
                if (result?.commentSwitch == 1) {
                    binding2.etComment.hint = owner.getString(R.string.comment_hint)
                } else {
                    binding2.etComment.hint = "评论关闭"
                }
                // 喜爱量
                result?.likeNum?.let {
                    selfLikeNum = it
                    curLikeNum = it
                    if (curLikeNum <= 100) {
                        binding2.commentLayout.setLikeCommentCount("$curLikeNum", "-1")
                        binding2.tvLike.text = "$curLikeNum"
                    } else {
                        binding2.commentLayout.setLikeCommentCount("99+", "-1")
                        binding2.tvLike.text = "99+"
                    }
                }
                // 设置时间
                try {
                    if (result?.displayTimeForString != null) {
                        binding2.tvDate.text = TimeUtils.getInstance()
                            .timeStamp2DateStr(TimeUtils.getInstance().dateStr2timeStamp(result?.displayTimeForString))
                    }
                } catch (event: Exception) {
                    binding2.tvDate.text = result?.displayTimeForString
                }
                // 设置播放量
                if (result?.viewNum == null) {
                    binding2.tvPlaysCount.visibility = View.GONE
                } else if(showTimeAndReadCount){
                    binding2.tvPlaysCount.text = "  |  浏览量 " + result?.viewNum
                }else{
                    binding2.tvPlaysCount.text = "浏览量 " + result?.viewNum
                }

                var editorInfo = ""
                if(owner.getPackageName() != "com.wondertek.yuexi" && showAuthor && !TextUtils.isEmpty(result?.editor)){
                    editorInfo = "编辑|" +result?.editor + " "
                }
                result?.domains?.let{domains ->
                    if(domains.size > 0){
                        if(editorInfo.isNotEmpty()){
                            editorInfo += "\n"
                        }
                        // Reads the same domain list again from result; it is the same list that
                        // the enclosing let already checked for size.
                        val domainsList = result?.domains
                        domainsList?.forEachIndexed { index, domainsEntity ->
                            if (!TextUtils.isEmpty(domainsEntity.position) && !TextUtils.isEmpty(domainsEntity.name)){
                                editorInfo += (domainsEntity.position + "|" + domainsEntity.name + " ")
                            }
                        }
                    }
                }
                if(editorInfo.isNotEmpty()){
                    editorInfo = "（$editorInfo）"
                }
                // 二级详情页-简介
                if(owner.getPackageName() == "com.wondertek.shexian") {
                    contentVideoSummary = result?.videoSummary ?: ""
                }else{
                    contentVideoSummary = (result?.videoSummary ?: "") + " " + editorInfo
                }

                binding2.tvContent.visible(true)
                // A recycled holder may still be cut to 3 lines, which would cap lineCount below.
                binding2.tvContent.setMaxLines(Int.MAX_VALUE)
                // The summary text is set with the line limit lifted, so the posted runnable
                // measures every line before collapsing to 3.
                binding2.tvContent.setText(contentVideoSummary)
                // 滚动区域
                if(contentVideoSummary == null || contentVideoSummary.isEmpty() || contentVideoSummary.trim().isEmpty()){
                    binding2.scrollTvContent.visibility = View.INVISIBLE
                }else{
                    binding2.scrollTvContent.visibility = View.VISIBLE
                }
                // 右侧展开收回
                binding2.tvContent.post(Runnable {
                    // Measures after layout as in the position-0 branch. infoMaxCount is shared
                    // with this holder's expand handler, which uses it as the expanded line limit.
                    infoMaxCount = binding2.tvContent.lineCount
                    if (infoMaxCount > 3) {
                        binding2.tvContent.setLines(3)
                        binding2.tvContent.setEllipsize(TextUtils.TruncateAt.valueOf("END"))
                        binding2.llExpand.visible(true)
                    } else {
                        binding2.llExpand.visible(false)
                    }
                })
                // 评论+喜爱
                if (curLikeNum <= 100) {
                    // Counts up to 100 are shown as digits and larger ones as "99+"; for example,
                    // a likeNum of 250 shows "99+" in both commentLayout and tvLike.
                    binding2.commentLayout.setLikeCommentCount("$curLikeNum", "-1")
                    binding2.tvLike.text = "$curLikeNum"
                } else {
                    binding2.commentLayout.setLikeCommentCount("99+", "-1")
                    binding2.tvLike.text = "99+"
                }
            }
        }
    }
}
