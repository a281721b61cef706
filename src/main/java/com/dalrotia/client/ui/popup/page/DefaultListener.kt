package com.dalrotia.client.ui.popup.page

/**
 * The answer of a confirm popup such as ReviewNoPassPop: confirm with the text entered, or cancel.
 */
interface DefaultListener {
    fun clickConfirm(content: String)

    fun clickCancel()
}
