package com.brineno.guanhuaiclient.entity

class ApprovalProcessResponse
