package com.brineno.guanhuaiclient.entity

class ChannelColumnItem
