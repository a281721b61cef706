package com.brineno.guanhuaiclient.entity

/**
 * A column of the user's plate scope tree; children are the columns under it.
 */
class TreeNode(
    var id: String = "",
    var name: String = "",
    var type: String = "",
    var children: List<TreeNode>? = null
)
