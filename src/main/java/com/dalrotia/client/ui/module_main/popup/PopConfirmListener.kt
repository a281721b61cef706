package com.dalrotia.client.ui.module_main.popup

/**
 * What a confirm popup's two buttons do; cancelling does nothing unless overridden.
 */
interface PopConfirmListener {
    fun onConfirm()

    fun onCancel() {}
}
