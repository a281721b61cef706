package com.dalrotia.client.ui.module_shop.listener

/** Told that the user changed the payment-method order in PaymentOrderPopup. */
interface PayMethodListener {
    fun onSelect()
}
