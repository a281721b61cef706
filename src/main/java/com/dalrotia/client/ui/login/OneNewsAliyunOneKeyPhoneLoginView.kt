/*
 * The screen's half of the one-key phone login: failure message or success.
 */
package com.dalrotia.client.ui.login

import com.dalrotia.client.net.IView

interface OneNewsAliyunOneKeyPhoneLoginView : IView {
    fun loginFaild(msg: String)

    fun loginSuccess()
}
