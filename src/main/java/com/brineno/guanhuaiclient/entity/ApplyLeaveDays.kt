package com.brineno.guanhuaiclient.entity

/** Body of an annual leave lock. */
class ApplyLeaveDays(var applyDays: Double = 0.0, var leaveType: Int = 0, var startTime: String = "", var endTime: String = "")
