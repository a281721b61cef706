/*
 * What the mine screen's presenter hands back: plate channels and their widget data,
 * announcements, the user's info, whether review is shown, and daily sign-in state.
 */
package com.dalrotia.client.ui.module_mine

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.EveryDaySignEntity
import com.brineno.guanhuaiclient.entity.MineUserInfo
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.SignEntity
import com.dalrotia.client.net.IView

interface MineView : IView {
    fun getChannelsSuccess(data: ArrayList<PlateChannelEntity>)

    /**
     * The widget and announcement lists may arrive as null, unlike the channel list, so
     * implementers must handle null.
     */
    fun listChannelDataSuccess(data: ArrayList<BaseWidgetData>?)

    fun listAnnouncementSuccess(data: ArrayList<BaseWidgetData>?)

    fun updateUserInfo(userInfo: MineUserInfo)

    fun updateReview(isShow: Boolean)

    /**
     * isTodaySign comes alongside the sign-in records, so the screen needs no check of its own.
     */
    fun getSignDataSuccess(isTodaySign: Boolean, signData: ArrayList<SignEntity>)

    fun signSuccess(signData: EveryDaySignEntity)
}
