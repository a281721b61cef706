/*
 * Does for the column tree what SubjectTreesAdapter does for topics: a one-time depth-first
 * flattening into (node, depth) rows, a checked list kept in click order, and a copy of it passed
 * on after each toggle. CheckRowHolder is the row type used by all three adapters in this package;
 * it binds text, indent and state to a bare CheckBox.
 */
package com.dalrotia.client.ui.module_province.cb.tree

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.TreeNode

/**
 * The column tree as an indented list of check boxes; every change hands the checked columns on.
 */
class TreesAdapter(
    nodes: List<TreeNode>,
    private val onCheckedChanged: (List<TreeNode>) -> Unit
) : RecyclerView.Adapter<CheckRowHolder>() {

    private val rows = mutableListOf<Pair<TreeNode, Int>>()
    /**
     * Kept in click order, not tree order; unchecking removes the node by equals.
     */
    private val checked = mutableListOf<TreeNode>()

    init {
        fun add(list: List<TreeNode>?, depth: Int) {
            list?.forEach {
                rows.add(it to depth)
                add(it.children, depth + 1)
            }
        }
        // Later changes to the passed list are not seen, since rows is built only here.
        add(nodes, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckRowHolder(parent.context)

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: CheckRowHolder, position: Int) {
        val (node, depth) = rows[position]
        holder.bind(node.name, depth, node in checked) { isChecked ->
            if (isChecked) checked.add(node) else checked.remove(node)
            onCheckedChanged(checked.toList())
        }
    }
}

/** One row: a check box indented by its depth in the tree. */
class CheckRowHolder(context: android.content.Context) : RecyclerView.ViewHolder(CheckBox(context)) {
    /**
     * The item view is created as a CheckBox in the constructor, so this cast always holds.
     */
    val box = itemView as CheckBox

    fun bind(text: String, depth: Int, isChecked: Boolean, onChange: (Boolean) -> Unit) {
        // Clearing the listener before setting isChecked keeps a rebind from firing the previous
        // row's callback and adding or removing the wrong node.
        box.setOnCheckedChangeListener(null)
        box.text = text
        box.isChecked = isChecked
        // Indent in pixels, 40 per level: a depth-2 row starts 80 px in, a root row at 0.
        box.setPadding(depth * 40, 0, 0, 0)
        box.setOnCheckedChangeListener { _, checked -> onChange(checked) }
    }
}
