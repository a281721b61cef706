/*
 * What a password login presenter reports: login outcome, third-party login, SMS code.
 */
package com.dalrotia.client.ui.login

import com.dalrotia.client.net.IView

interface PasswordLoginView : IView {
    fun loginFaild(msg: String)

    fun loginSuccess()

    fun tencentLoginSuccess(bindPhone: Boolean)

    fun getCodeSuccess()
}
