package com.brineno.guanhuaiclient.entity

/**
 * The integral given for signing in on each day of the week, and the extra reward of each day.
 */
class SignConfigEntity(
    val oneIntegral: Int = 0, val twoIntegral: Int = 0, val threeIntegral: Int = 0,
    val fourIntegral: Int = 0, val fiveIntegral: Int = 0, val sixIntegral: Int = 0,
    val sevenIntegral: Int = 0,
    val increaseOne: Int = 0, val increaseTwo: Int = 0, val increaseThree: Int = 0,
    val increaseFour: Int = 0, val increaseFive: Int = 0, val increaseSix: Int = 0,
    val increaseSeven: Int = 0
)
