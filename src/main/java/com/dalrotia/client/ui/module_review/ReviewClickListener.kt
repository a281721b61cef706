package com.dalrotia.client.ui.module_review

/** A tap on a review row, by the row's content id. */
interface ReviewClickListener {
    fun clickItem(id: Int)
}
