/*
 * Flattens the topic tree once, at construction, into rows of (node, depth) and shows each as an
 * indented check box. A toggle updates the adapter's checked list and passes a copy to
 * onCheckedChanged. Checking a parent leaves its children as they are.
 */
package com.dalrotia.client.ui.module_province.cb.tree

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.SubjectTreeNode

/**
 * The topic tree as an indented list of check boxes; every change hands the checked topics on.
 */
class SubjectTreesAdapter(
    nodes: List<SubjectTreeNode>,
    private val onCheckedChanged: (List<SubjectTreeNode>) -> Unit
) : RecyclerView.Adapter<CheckRowHolder>() {

    private val rows = mutableListOf<Pair<SubjectTreeNode, Int>>()
    private val checked = mutableListOf<SubjectTreeNode>()

    init {
        // Pre-order walk, so a parent comes just before its children and a null children list ends
        // the branch; A with children B and C gives (A,0), (B,1), (C,1).
        fun add(list: List<SubjectTreeNode>?, depth: Int) {
            list?.forEach {
                rows.add(it to depth)
                add(it.children, depth + 1)
            }
        }
        add(nodes, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckRowHolder(parent.context)

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: CheckRowHolder, position: Int) {
        val (node, depth) = rows[position]
        holder.bind(node.subjectName, depth, node in checked) { isChecked ->
            if (isChecked) checked.add(node) else checked.remove(node)
            // A copy is handed on, so the receiver cannot alter the adapter's selection.
            onCheckedChanged(checked.toList())
        }
    }
}
