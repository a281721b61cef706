/*
 * Inflates a post layout and fills it from one TopicItemEntity, then wires the follow, like and
 * comment buttons to the OnClickListener. Each button passes the listener a callback, and the
 * widget redraws only when the listener calls it. The shown follow and like state therefore
 * follows the listener's answer, not the tap. A like answer also changes item.likeNum in place, so
 * the same entity carries the new count.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.TopicItemEntity
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine

/**
 * One community post or report: author with a follow button, title, text, first image, and the
 * like and comment buttons. The buttons go to the listener, which answers with the new state.
 */
class OneNewsSocialCircleDynamicWidget(
    context: Context,
    attrs: AttributeSet?,
    private val item: TopicItemEntity,
    private val listener: OnClickListener
) : LinearLayout(context, attrs) {

    /** What the buttons of a post do; each answers through its callback. */
    interface OnClickListener {
        /**
         * Every method has an empty default, so an implementer overrides only what it needs. This
         * widget never calls close, expand, playPause or voiceDuration.
         */
        fun close(callback: () -> Unit) {}
        fun expand(callback: () -> Unit) {}
        fun follow(callback: (Boolean) -> Unit) {}
        fun like(callback: (Boolean) -> Unit) {}
        fun playPause(callback: () -> Unit) {}
        fun voiceDuration(callback: () -> Unit) {}
        fun comment(callback: () -> Unit) {}
    }

    private val follow: TextView
    private val like: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_social_circle_dynamic, this, true)
        GlideEngine.getInstance().loadPhoto(context, item.userHead, findViewById(R.id.iv_social_head))
        findViewById<TextView>(R.id.tv_social_name).text = item.userName
        findViewById<TextView>(R.id.tv_social_title).text = item.title
        findViewById<TextView>(R.id.tv_social_content).apply {
            text = item.reportContent
            visibility = if (item.reportContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val image = findViewById<ImageView>(R.id.iv_social_image)
        // contentImg is split on commas and blank entries are skipped. A null value, or one with
        // only blank entries, hides the image.
        val firstImage = item.contentImg?.split(",")?.firstOrNull { it.isNotBlank() }
        if (firstImage == null) image.visibility = View.GONE
        else GlideEngine.getInstance().loadPhoto(context, firstImage, image)
        // follow and like must be assigned before showFollow and showLike run, because both write
        // to them.
        follow = findViewById(R.id.tv_social_follow)
        like = findViewById(R.id.tv_social_like)
        showFollow(item.isFollow)
        showLike(item.isLike)
        findViewById<TextView>(R.id.tv_social_comment).apply {
            text = "评论 ${item.commentNum}"
            // The comment callback does nothing here, so the comment count shown is not refreshed.
            setOnClickListener { listener.comment {} }
        }
        follow.setOnClickListener { listener.follow { showFollow(it) } }
        like.setOnClickListener {
            // The count changes by one per answer: 5 becomes 6 when liked is true and 4 when it is
            // false.
            listener.like { liked ->
                item.likeNum += if (liked) 1 else -1
                showLike(liked)
            }
        }
    }

    private fun showFollow(followed: Boolean) {
        follow.text = if (followed) "已关注" else "关注"
        follow.setBackgroundResource(
            if (followed) R.drawable.bg_button_fill_80000000_radius2 else R.drawable.bg_button_fill_red_radius2
        )
    }

    private fun showLike(liked: Boolean) {
        like.text = "赞 ${item.likeNum}"
        // Liked shows red text and the selected state, and not liked shows dark grey.
        like.setTextColor(if (liked) Color.parseColor("#E02020") else Color.parseColor("#333333"))
        like.isSelected = liked
    }
}
