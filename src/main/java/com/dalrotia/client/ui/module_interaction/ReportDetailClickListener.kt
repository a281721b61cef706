/*
 * Answers the follow and like buttons of a report on its detail page. Each button flips the flag
 * on item, tells the widget the new state, then picks the add or undo request from that new state
 * through the activity's presenter. Follows name the report's author by reportUser, so no follow
 * record is kept.
 */
package com.dalrotia.client.ui.module_interaction

import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.TopicItemEntity
import com.dalrotia.client.ui.widgets.OneNewsSocialCircleDynamicWidget

/**
 * The buttons of the report on its detail page: follow its author and like it through the server.
 */
class ReportDetailClickListener(
    private val item: TopicItemEntity,
    private val activity: InteractionDynamicDetailsActivity,
    private val report: ReportEntity
) : OneNewsSocialCircleDynamicWidget.OnClickListener {

    override fun follow(callback: (Boolean) -> Unit) {
        // Flipped before the server answers; a failed request leaves the new state in place.
        item.isFollow = !item.isFollow
        callback(item.isFollow)
        if (item.isFollow) activity.mPresenter?.reportAddFollow(report.reportUser)
        else activity.mPresenter?.reportUnFollow(report.reportUser)
    }

    override fun like(callback: (Boolean) -> Unit) {
        item.isLike = !item.isLike
        callback(item.isLike)
        // Liked now sends reportAddLike, not liked sends reportUnLike, both with the report's id.
        if (item.isLike) activity.mPresenter?.reportAddLike(report.reportId)
        else activity.mPresenter?.reportUnLike(report.reportId)
    }
}
