package com.dalrotia.client.ui.popup.page

<<<<<<< HEAD
/**
 * The answer of a confirm popup such as ReviewNoPassPop: confirm with the text entered, or cancel.
 */
=======
/** The answer to a popup with an optional text: confirmed with the text, or cancelled. */
>>>>>>> main
interface DefaultListener {
    fun clickConfirm(content: String)

    fun clickCancel()
}
