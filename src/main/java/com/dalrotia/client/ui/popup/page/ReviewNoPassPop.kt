/*
 * Shows a centred popup with a text field and cancel and confirm buttons. Each button dismisses
 * the popup first and then calls the DefaultListener, so the listener runs after the dismiss call.
 */
package com.dalrotia.client.ui.popup.page

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R

/** Asks the reviewer for an opinion; confirm hands the text to the listener. */
class ReviewNoPassPop(context: Context, private val listener: DefaultListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_review_no_pass

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_content)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener.clickCancel()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            // The text is passed as typed, untrimmed, so an empty field confirms with an empty
            // string.
            listener.clickConfirm(input.text.toString())
        }
    }
}
