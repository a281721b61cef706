package com.brineno.guanhuaiclient.entity

class ChannelResponse(
    var data: ArrayList<Dept> = arrayListOf()
)
