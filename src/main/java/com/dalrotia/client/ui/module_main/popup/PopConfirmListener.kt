package com.dalrotia.client.ui.module_main.popup

/**
 * The answer to a NormalConfirmPopup. Callers implement it under two sets of names
 * (onConfirm/onCancel and confirm/cancel); the popup calls both, so each has an empty default.
 */
interface PopConfirmListener {
    fun onConfirm() {}

    fun onCancel() {}

    fun confirm() {}

    fun cancel() {}
}
