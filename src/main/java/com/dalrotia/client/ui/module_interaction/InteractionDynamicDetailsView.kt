package com.dalrotia.client.ui.module_interaction

import com.brineno.guanhuaiclient.entity.CircleEntity
import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.dalrotia.client.net.IView

/**
 * A circle post or report, and the answers to its follow and like calls.
 */
interface InteractionDynamicDetailsView : IView {
    fun getReportDetails(data: ReportEntity)
    fun getCircle(data: TopicEntity?)
    fun getCircleEmpty()
    fun circleAddFollow(data: CircleEntity)
    fun circleUnFollow(data: Any)
    fun circleChangeLike(data: Any)
    fun reportAddLike(data: Any)
    fun reportAddFollow(data: Any)
    fun reportUnLike(data: Any)
    fun reportUnFollow(data: Any)
}
