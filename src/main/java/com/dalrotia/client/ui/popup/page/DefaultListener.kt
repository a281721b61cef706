package com.dalrotia.client.ui.popup.page

/**
 * The answer to a popup with an optional text: confirmed with the text, or cancelled. A listener
 * that only needs yes or no overrides onClickYes / onClickNo, which confirm and cancel call.
 */
interface DefaultListener {
    fun clickConfirm(content: String) = onClickYes()

    fun clickCancel() = onClickNo()

    fun onClickYes() {}

    fun onClickNo() {}
}
