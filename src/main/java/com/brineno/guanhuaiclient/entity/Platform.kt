/*
 * Holds one platform and the category it sits in; all ten fields are non-null Strings defaulting
 * to empty, categorySort included.
 */
package com.brineno.guanhuaiclient.entity

class Platform(
    var platformCode: String = "",
    var platformName: String = "",
    var platformType: String = "",
    var platformIcon: String = "",
    var platformUrl: String = "",
    var properties: String = "",
    var categoryCode: String = "",
    var categoryName: String = "",
    var categoryIcon: String = "",
    var categorySort: String = ""
)
