package com.dalrotia.client.ui.module_interaction.fragment

import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.TopicEntity

/**
 * Keeps the follow record the server made for a post's circle or author, so that unfollowing
 * can name it.
 */
class OneNewsSocialTabFragmentFollowCallback(private val topic: TopicEntity) : (CircleEntity) -> Unit {
    override fun invoke(result: CircleEntity) {
        topic.followId = result.followId
    }
}
