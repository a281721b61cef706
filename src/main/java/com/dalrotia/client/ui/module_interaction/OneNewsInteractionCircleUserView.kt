package com.dalrotia.client.ui.module_interaction

import com.brineno.guanhuaiclient.entity.HomePageEntity
import com.dalrotia.client.net.IView

/**
 * A user's home page and the answers to following and unfollowing them.
 */
interface OneNewsInteractionCircleUserView : IView {
    fun getCircleUserMainVo(data: HomePageEntity)
    fun circleAddFollow()
    fun circleUnFollow()
}
