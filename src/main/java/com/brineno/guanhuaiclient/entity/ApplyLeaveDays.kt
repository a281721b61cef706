package com.brineno.guanhuaiclient.entity

class ApplyLeaveDays
