package com.brineno.guanhuaiclient.entity

/**
 * EventBus event: play another stream (url) under another title (name) on the live page.
 */
class GetLiveUrlEvent(val url: String?, val name: String?)
