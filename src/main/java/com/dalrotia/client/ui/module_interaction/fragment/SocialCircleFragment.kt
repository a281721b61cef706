package com.dalrotia.client.ui.module_interaction.fragment

import com.brineno.guanhuaiclient.entity.TopicItemEntity
import com.dalrotia.client.ui.widgets.OneNewsSocialCircleDynamicWidget

/** The feed fragment the item listener names. */
typealias SocialTabFragment = SocialCircleFragment

/**
 * The "找你说" column of the discover plate: the same circle feed, its rows answered by
 * SocialTabFragmentItemListener.
 */
class SocialCircleFragment : OneNewsSocialCircleFragment() {
    override fun itemListener(item: TopicItemEntity): OneNewsSocialCircleDynamicWidget.OnClickListener =
        SocialTabFragmentItemListener(this, item)
}
