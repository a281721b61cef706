package com.brineno.guanhuaiclient.entity

/**
 * A topic (专题); children are the topics under it.
 */
class SubjectTreeNode(
    var id: String = "",
    var subjectName: String = "",
    var children: List<SubjectTreeNode>? = null
)
