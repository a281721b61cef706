package com.dalrotia.client.ui.module_province.cb

import android.content.Context
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

/**
 * The cover dialog's two choice grids as radio groups: the layout type (each button's tag is its
 * cover type: 5 none, 2 one image, 1 large image, 3 three images) and the image ratio (tag is the
 * ratio code "1", "2", "3" of the text 1:1, 16:9, 4:3). The first visible button of each grid
 * starts checked. Every choice reports (cover type, ratio) to callback; the ratio is its code for
 * the picture-set editor (place 2) and its text for the others. The ratio grid and the images show
 * only for a layout with images.
 */
class RadioGroupManager(
    private val primaryLayout: GridLayout,
    private val secondaryLayout: GridLayout,
    private val secondaryTitle: TextView,
    private val threeImagesContainer: LinearLayout,
    private val count: Int,
    private val place: Int,
    private val context: Context,
    private val callback: (Int, String) -> Unit
) {
    private var primary: RadioButton? = null
    private var secondary: RadioButton? = null

    @get:JvmName("selectedPrimaryIdValue")
    val selectedPrimaryId: Int
        get() = primary?.id ?: View.NO_ID

    fun getSelectedPrimaryId(): Int = selectedPrimaryId

    init {
        setup(primaryLayout) { primary = it }
        setup(secondaryLayout) { secondary = it }
        report()
    }

    private fun setup(grid: GridLayout, select: (RadioButton) -> Unit) {
        val buttons = (0 until grid.childCount).map { grid.getChildAt(it) }.filterIsInstance<RadioButton>()
        buttons.forEach { button ->
            button.setOnClickListener {
                buttons.forEach { it.isChecked = it == button }
                select(button)
                report()
            }
        }
        buttons.firstOrNull { it.visibility == View.VISIBLE }?.let { first ->
            buttons.forEach { it.isChecked = it == first }
            select(first)
        }
    }

    private fun report() {
        val type = primary?.tag?.toString()?.toInt() ?: 5
        val withImages = type != 5
        secondaryTitle.visibility = if (withImages) View.VISIBLE else View.GONE
        secondaryLayout.visibility = if (withImages) View.VISIBLE else View.GONE
        threeImagesContainer.visibility = if (withImages) View.VISIBLE else View.GONE
        val ratio = secondary ?: return callback(type, if (place == 2) "1" else "1:1")
        callback(type, if (place == 2) ratio.tag.toString() else ratio.text.toString())
    }
}
