package com.dalrotia.client.ui.module_shop.listener

/** What the scan-and-pay-code popup asks its host to do. */
interface ScanAndCodeListener {
    fun jumpActivityScan()
}
