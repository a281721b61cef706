package com.brineno.guanhuaiclient.entity

/** A business meal application as the meal list shows it. */
class OfficialMealApply(
    var status: Int = 0,
    var processId: Int = 0,
    var oaName: String = "",
    var mealName: String = "",
    var orderCode: String? = null,
    var mealTime: String = "",
    var allPersonStandard: String = "",
    var formData: String? = null,
    var isOutTime: String = "",
    var reason: String = "",
    var applyUserName: String = "",
    var applyUserAvatar: String = "",
    var startTime: String = ""
)
