package com.dalrotia.client.ui.listener

/**
 * Told by the two-factor login popup once its login has gone through and the user is stored.
 */
interface LoginPopupListener {
    fun loginSuccess()
}
