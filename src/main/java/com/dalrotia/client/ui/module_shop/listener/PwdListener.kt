package com.dalrotia.client.ui.module_shop.listener

/**
 * Told the pay password the user typed into UserPwdPopup. Screens override the one of these
 * methods they were written against.
 */
interface PwdListener {
    fun inputPwdSuccess(pwd: String) {}

    fun onPwd(pwd: String) {}

    fun onPwdComplete(pwd: String) {}

    /** The order list's form: the password with the pay methods shown, whether a code is paid, and extra info. */
    fun clickConfirm(password: String, paymentMethod: String, isQr: Boolean, extraInfo: String) {}

    fun clickCancel() {}

    /** Asks the screen to price its confirmed order again (the VIP shop's listener). */
    fun updateGenerateConfirmOrder() {}

    fun sendUpdate() {}
}
