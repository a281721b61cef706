package com.dalrotia.client.ui.module_pos.utils

import android.view.KeyEvent

/**
 * Reads a hardware barcode scanner, which types the code as key presses in quick succession and
 * ends it with Enter. Characters are collected as they pass (they are not consumed); the Enter
 * that ends a code is consumed and the code handed to [onScan]. A pause longer than [maxGapMillis]
 * between keys starts a new code, so slow typing by hand is not taken for a scan.
 */
class BarcodeScannerHelper(private val onScan: (String) -> Unit) {
    private val buffer = StringBuilder()
    private var lastKeyTime = 0L
    private val maxGapMillis = 300L

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        if (event.eventTime - lastKeyTime > maxGapMillis) buffer.setLength(0)
        lastKeyTime = event.eventTime
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (buffer.isEmpty()) return false
            val code = buffer.toString()
            buffer.setLength(0)
            onScan(code)
            return true
        }
        val c = event.unicodeChar
        if (c > 0 && !Character.isISOControl(c)) buffer.append(c.toChar())
        return false
    }
}
