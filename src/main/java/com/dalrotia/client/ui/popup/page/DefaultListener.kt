package com.dalrotia.client.ui.popup.page

/** The answer to a popup with an optional text: confirmed with the text, or cancelled. */
interface DefaultListener {
    fun clickConfirm(content: String)

    fun clickCancel()
}
