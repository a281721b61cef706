package com.brineno.guanhuaiclient.entity

/**
 * Posted on EventBus once the stored user has been cleared.
 */
class LogoutEvent
