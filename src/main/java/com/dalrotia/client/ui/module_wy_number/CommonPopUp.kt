package com.dalrotia.client.ui.module_wy_number

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A confirm dialog with a title and a message; the confirm button runs the given action.
 */
class CommonPopUp(private val title: String = "", private val content: String = "") : DialogFragment() {
    private var onConfirm: () -> Unit = {}

    fun setOnConfirmClickListener(listener: () -> Unit): CommonPopUp {
        onConfirm = listener
        return this
    }

    fun show(manager: FragmentManager) {
        show(manager, "CommonPopUp")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One rebuilt after a restore no longer holds its action, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .create()
}
