package com.brineno.guanhuaiclient.entity

/**
 * Posted on EventBus; it carries nothing.
 */
class RefreshUserIntegralAndBeanEvent
