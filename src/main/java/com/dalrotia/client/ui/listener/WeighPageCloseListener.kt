package com.dalrotia.client.ui.listener

/** Told the result of a page or popup that closes (for instance a typed quantity). */
fun interface WeighPageCloseListener {
    fun onPageClose(result: Any?)
}
