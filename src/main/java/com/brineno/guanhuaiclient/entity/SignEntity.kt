package com.brineno.guanhuaiclient.entity

/**
 * One day of the week's sign-in grid: dayOfWeek 1 is Monday; today is 1 for the current day.
 */
class SignEntity(
    val score: Int,
    var signState: Boolean,
    val rewardScore: Int,
    var today: Int,
    val dayOfWeek: Int
) {
    /** today as the sign-in grid reads it. */
    val isToday: Int get() = today
}
