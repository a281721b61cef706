package com.dalrotia.client.ui.module_province.cb

import android.view.View
import android.widget.ImageView

/**
 * The rich editor's toolbar buttons: each id has a selected and a normal image; a tap toggles it.
 */
object ButtonStateManager {
    private val images = HashMap<Int, Pair<Int, Int>>()
    private val selected = HashSet<Int>()

    fun registerButton(id: Int, selRes: Int, normalRes: Int) {
        images[id] = selRes to normalRes
    }

    fun setupButtons(buttons: Array<out View>) {
        buttons.forEach {
            selected.remove(it.id)
            show(it)
        }
    }

    fun toggleButtonState(button: View) {
        if (!selected.remove(button.id)) selected.add(button.id)
        show(button)
    }

    private fun show(button: View) {
        val (sel, normal) = images[button.id] ?: return
        (button as? ImageView)?.setImageResource(if (button.id in selected) sel else normal)
        button.isSelected = button.id in selected
    }
}
