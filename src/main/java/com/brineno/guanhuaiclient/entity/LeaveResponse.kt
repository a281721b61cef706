package com.brineno.guanhuaiclient.entity

class LeaveResponse
