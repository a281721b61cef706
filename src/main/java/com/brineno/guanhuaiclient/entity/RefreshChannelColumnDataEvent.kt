/*
 * A single read-only, nullable channel id; the object holds nothing else.
 */
package com.brineno.guanhuaiclient.entity

class RefreshChannelColumnDataEvent(val channelId: String?)
