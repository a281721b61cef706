/*
 * Builds a small quantity prompt in code: a label, a number field and a confirm text. Confirm
 * parses the field and passes a valid count to WeighPageCloseListener.onPageClose.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalrotia.client.ui.listener.WeighPageCloseListener
import com.lxj.xpopup.core.CenterPopupView

/** Asks for a quantity; a whole number above 0 goes to the listener and the popup closes. */
class BusinessInputPopup(context: Context, private val listener: WeighPageCloseListener) : CenterPopupView(context) {
    lateinit var input: EditText
    lateinit var confirm: TextView

    override fun onCreate() {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(0xFFFFFFFF.toInt()) }
        layout.addView(TextView(context).apply { text = "请输入购买数量"; setPadding(20, 20, 20, 10) })
        // The number input type limits the keyboard, not the value, so an empty or over-long entry
        // still reaches the check below.
        input = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        layout.addView(input)
        confirm = TextView(context).apply { text = "确定"; setPadding(20, 10, 20, 20) }
        layout.addView(confirm)
        addView(layout)
        confirm.setOnClickListener {
            val value = input.text.toString().toIntOrNull()
            // toIntOrNull gives null for empty or out-of-range text, so "", "0" and "99999999999"
            // all show a toast and keep the popup open, while "12" passes 12.
            if (value == null || value < 1) {
                ToastUtils.showShort("请输入数量")
                return@setOnClickListener
            }
            dismiss()
            listener.onPageClose(value)
        }
    }
}
