/*
 * A total count with a list of SubjectTreeNode rows, empty by default.
 */
package com.brineno.guanhuaiclient.entity

class SubjectResponse(
    var total: Int = 0,
    var rows: List<SubjectTreeNode> = listOf()
)
