/*
 * Holds NewsPresenter's callbacks: the plate's channels, and each channel's columns keyed by its
 * id, empty when there are none or the request failed.
 */
package com.dalrotia.client.ui.modules_news.fragment

import com.brineno.guanhuaiclient.entity.ChannelColumnItem
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.dalrotia.client.net.IView

interface NewsView : IView {
    fun getChannelsSuccess(data: ArrayList<PlateChannelEntity>)
    fun getChannelColumnsSuccess(channelId: String, data: ArrayList<ChannelColumnItem>)
}
