/*
 * Uses the platform spinner layouts, but each row shows the option's name in place of the toString
 * text ArrayAdapter would use.
 */
package com.dalrotia.client.ui.module_province.cb

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The platform spinner of the workbench title: one row per option, showing its name.
 */
class CustomSpinnerAdapter(context: Context, options: List<OptionItem>) :
    ArrayAdapter<OptionItem>(context, android.R.layout.simple_spinner_item, options) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getDropDownView(position, convertView, parent), position)

    /**
     * The closed view and the drop-down rows both pass through here. The cast holds because both
     * platform layouts are single TextViews. A null name shows as empty text.
     */
    private fun named(view: View, position: Int): View {
        (view as TextView).text = getItem(position)?.name
        return view
    }
}
