/*
 * Models one cell of a multi-type media picker list, where the type constant also serves as the
 * adapter's item type.
 */
package com.brineno.guanhuaiclient.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class SelectImageEntity(
    val type: Int = TYPE_ADD,
    var path: String? = null,
    var url: String = "",
    var progress: Int = 0
) : MultiItemEntity {

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_IMG = 2
        const val TYPE_VIDEO = 3
        const val TYPE_AUDIO = 4
    }

    /**
     * Because type is a val, a cell keeps its view type for its whole life.
     */
    override val itemType: Int
        get() = type
}
