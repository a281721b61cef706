package com.dalrotia.client.ui.popup.page

import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.lxj.xpopup.core.BasePopupView

/**
 * The answer to a popup with an optional text: confirmed with the text, or cancelled. A listener
 * that only needs yes or no overrides onClickYes / onClickNo (or onConfirm / onCancel, or confirm), which confirm and cancel call.
 * OrderHistoryPop calls left / right, which cancel and confirm.
 */
interface DefaultListener {
    /** A two-button popup (OrderHistoryPop): its left button cancels, its right one confirms. */
    fun left(pop: OrderHistoryPop?) = clickCancel()

    fun right(pop: OrderHistoryPop?) {
        onCLickCenterButton(pop)
        clickConfirm("")
    }

    /** The popup's confirming button, with the popup itself. */
    fun onCLickCenterButton(pop: BasePopupView?) {}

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
