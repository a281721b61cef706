package com.brineno.guanhuaiclient.entity

/** The business meal form as it is stored with the process. */
class MealFormData(
    var userId: Int = 0,
    var userName: String = "",
    var ownDeptCode: String = "",
    var mealAdress: String = "",
    var reason: String = "",
    var importantLevel: Int = 0,
    var accompanyUserList: List<AccompanyUserList> = emptyList(),
    var mealTime: String = "",
    var mealInfo: MealInfo = MealInfo(),
    var orderCode: String? = null
)
