package com.brineno.guanhuaiclient.entity

/**
 * Today's day of the week (1 is Monday), read whole.
 */
class WeekEntity(val curDate: Int = 0)
