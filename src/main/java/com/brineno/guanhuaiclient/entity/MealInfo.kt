/*
 * A meal place with its per-person standard, importance level and newName, all defaulted.
 */
package com.brineno.guanhuaiclient.entity

class MealInfo(
    var id: Int = 0,
    var name: String = "",
    var address: String = "",
    var personStandard: Int = 0,
    var importantLevel: Int = 0,
    var newName: String = ""
)
