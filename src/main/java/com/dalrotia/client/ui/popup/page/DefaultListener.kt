package com.dalrotia.client.ui.popup.page

/**
 * The answer to a popup with an optional text: confirmed with the text, or cancelled. A listener
 * that only needs yes or no overrides onClickYes / onClickNo (or onConfirm / onCancel, or confirm), which confirm and cancel call.
 */
interface DefaultListener {
    fun clickConfirm(content: String) {
        onClickYes()
        onConfirm()
        confirm()
    }

    fun clickCancel() {
        onClickNo()
        onCancel()
    }

    fun onConfirm() {}

    fun onCancel() {}

    fun confirm() {}

    fun onClickYes() {}

    fun onClickNo() {}
}
