package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.dalrotia.client.R
import com.dalrotia.client.ui.listener.QrcodeListener
import com.dalrotia.client.util.TextToSpeechUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * Waits for the customer's payment code: the scanner types it into the field and ends it with
 * Enter (or the cashier confirms). The code goes to the listener and the popup closes; closing
 * without a code tells the listener so. Speech asks again for the code when it is empty.
 */
class PosQrcodePopup(
    context: Context,
    private val textToSpeech: TextToSpeechUtil,
    private val listener: QrcodeListener
) : CenterPopupView(context) {
    private var scanned = false

    override fun getImplLayoutId(): Int = R.layout.popup_pos_qrcode

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_code)
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { submit(input.text.toString()) }
        input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event == null || event.action == KeyEvent.ACTION_DOWN) submit(input.text.toString())
                true
            } else {
                false
            }
        }
        input.requestFocus()
    }

    private fun submit(text: String) {
        val code = text.trim()
        if (code.isEmpty()) {
            textToSpeech.speak("请出示付款码")
            return
        }
        scanned = true
        dismiss()
        listener.onScanSuccess(code)
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!scanned) listener.onPageClose(false)
    }
}
