/*
 * A nullable channel id plus an optional channel name that defaults to null.
 */
package com.brineno.guanhuaiclient.entity

class RefreshChannelDataEvent(val channelId: String?, val channelName: String? = null)
