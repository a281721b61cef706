package com.brineno.guanhuaiclient.entity

/**
 * What BaseWidget.setData takes.
 */
class WidgetData
