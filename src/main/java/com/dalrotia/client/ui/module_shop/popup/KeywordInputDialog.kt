package com.dalrotia.client.ui.module_shop.popup

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText

/**
 * A dialog with one number field. "确定" hands the text typed and the dialog to the caller, which
 * closes it when the text is accepted.
 */
class KeywordInputDialog(private val context: Context) {
    fun showDialog(title: String, onConfirm: (keyword: String?, dialog: Dialog) -> Unit) {
        val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        val dialog = AlertDialog.Builder(context).setTitle(title).setView(input)
            .setPositiveButton("确定", null).setNegativeButton("取消", null).create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onConfirm(input.text.toString(), dialog) }
    }
}
