package com.dalrotia.client.ui.module_main.popup

/** The two buttons of NormalConfirmPopup. */
interface PopConfirmListener {
    fun onConfirm()

    fun onCancel() {}
}
