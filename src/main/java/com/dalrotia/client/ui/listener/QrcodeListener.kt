package com.dalrotia.client.ui.listener

/** Hears from a payment code popup: the code scanned, or that the popup closed. */
interface QrcodeListener {
    fun onPageClose(result: Boolean)

    fun onScanSuccess(message: String)
}
