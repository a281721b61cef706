package com.brineno.guanhuaiclient.entity

class ApprovalProcessResponse(
    var data: ArrayList<NodeInfo> = arrayListOf()
)
