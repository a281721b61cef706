package com.brineno.guanhuaiclient.entity

class ApprovalNode
