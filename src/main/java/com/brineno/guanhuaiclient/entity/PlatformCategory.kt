/*
 * A category's code and name with its platforms; the list defaults to empty, not null.
 */
package com.brineno.guanhuaiclient.entity

class PlatformCategory(
    var categoryCode: String = "",
    var categoryName: String = "",
    var platformList: List<Platform> = listOf()
)
