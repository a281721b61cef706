package com.brineno.guanhuaiclient.entity

class OaFromEvent
