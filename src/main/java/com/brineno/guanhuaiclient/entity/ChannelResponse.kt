package com.brineno.guanhuaiclient.entity

class ChannelResponse
