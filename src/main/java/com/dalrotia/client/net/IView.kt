package com.dalrotia.client.net

import com.dalrotia.client.widget.ErrorType

/**
 * What a presenter tells its screen about the page's state.
 */
interface IView {
    fun showLoading()

    fun showContent(hasMore: Boolean = true)

    fun showEmpty(msg: String? = null)

    fun showError(errMsg: String?, type: ErrorType)

    fun dissMissLoad() {}
}
