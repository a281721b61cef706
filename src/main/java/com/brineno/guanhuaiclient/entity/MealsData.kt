package com.brineno.guanhuaiclient.entity

/** A canteen or restaurant that serves business meals, with its standard per person. */
class MealsData(
    var id: Int = 0,
    var name: String = "",
    var address: String = "",
    var personStandard: Int = 0
)
