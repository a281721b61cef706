package com.brineno.guanhuaiclient.entity

/**
 * Posted on EventBus with the user's new integral total.
 */
class RefreshUserIntegralEvent(val integral: Int?)
