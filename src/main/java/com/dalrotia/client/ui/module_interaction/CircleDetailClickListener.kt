/*
 * Answers the follow and like buttons of a circle post on its detail page. Each button flips the
 * flag on item first, tells the widget the new state through its callback, then sends the matching
 * request through the activity's presenter. A follow stores the server's follow record on topic
 * through OneNewsSocialTabFragmentFollowCallback, and unfollowing later reads topic.followId.
 */
package com.dalrotia.client.ui.module_interaction

import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.TopicItemEntity
import com.dalrotia.client.ui.module_interaction.fragment.OneNewsSocialTabFragmentFollowCallback
import com.dalrotia.client.ui.widgets.OneNewsSocialCircleDynamicWidget

/**
 * The buttons of the circle post on its detail page: follow and like go to the server, the
 * comments are the page's own.
 */
class CircleDetailClickListener(
    private val item: TopicItemEntity,
    private val activity: InteractionDynamicDetailsActivity,
    private val topic: TopicEntity
) : OneNewsSocialCircleDynamicWidget.OnClickListener {

    override fun follow(callback: (Boolean) -> Unit) {
        // The flag flips before the server answers, and a failed request does not flip it back.
        item.isFollow = !item.isFollow
        callback(item.isFollow)
        if (item.isFollow) {
            activity.mPresenter?.circleAddFollow(
                activity.getType(topic), activity.getId(topic).toString(), OneNewsSocialTabFragmentFollowCallback(topic)
            )
        } else {
            // Without an earlier successful follow in this session followId may be null, and then
            // "" is sent.
            activity.mPresenter?.circleUnFollow(topic.followId ?: "")
        }
    }

    override fun like(callback: (Boolean) -> Unit) {
        item.isLike = !item.isLike
        callback(item.isLike)
        // type 0 when the post is now liked, 1 when the like is taken back, matching
        // circleChangeLike.
        activity.mPresenter?.circleChangeLike(topic.contentId, if (item.isLike) 0 else 1)
    }
}
