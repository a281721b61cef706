package com.brineno.guanhuaiclient.entity

class BaseWidgetData
