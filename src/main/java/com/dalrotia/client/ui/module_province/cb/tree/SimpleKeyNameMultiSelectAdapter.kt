/*
 * Keeps its own list of checked keyword rows, separate from the rows shown. Each toggle updates
 * that list first and then calls onItemChecked with the one row that changed, so a callback
 * reading selectedItems already sees the new selection.
 */
package com.dalrotia.client.ui.module_province.cb.tree

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.KeyResponse

/**
 * Keywords as check boxes; the checked ones are read as selectedItems (or getSelectedItems()).
 */
class SimpleKeyNameMultiSelectAdapter(
    private val rows: List<KeyResponse.Row>,
    private val onItemChecked: (KeyResponse.Row) -> Unit
) : RecyclerView.Adapter<CheckRowHolder>() {

    /**
     * Rows in the order they were checked; membership and removal go by the row's equals.
     */
    private val checked = mutableListOf<KeyResponse.Row>()

    /**
     * The JvmName keeps this getter from clashing on the JVM with the explicit getSelectedItems()
     * below.
     */
    @get:JvmName("selectedItemsList")
    val selectedItems: List<KeyResponse.Row>
        get() = checked.toList()

    fun getSelectedItems(): List<KeyResponse.Row> = selectedItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckRowHolder(parent.context)

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: CheckRowHolder, position: Int) {
        val row = rows[position]
        // The checked state comes from this adapter's list, not the holder, so a recycled holder
        // shows the right box for its new row.
        holder.bind(row.keyName, 0, row in checked) { isChecked ->
            if (isChecked) checked.add(row) else checked.remove(row)
            onItemChecked(row)
        }
    }
}
