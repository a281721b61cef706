package com.dalrotia.client.ui.login

import com.dalrotia.client.net.IView

/**
 * What a login presenter tells its screen: the login's and the SMS code's outcome.
 */
interface OneNewsLoginView : IView {
    fun loginSuccess()

    fun loginFaild(msg: String)

    fun getCodeSuccess()

    fun getCodeError()

    fun tencentLoginSuccess(bindPhone: Boolean)
}
