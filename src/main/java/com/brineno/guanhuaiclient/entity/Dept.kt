package com.brineno.guanhuaiclient.entity

/** A department of the tenant's tree; a leaf has no children. */
class Dept(
    val name: String = "",
    val deptCode: String = "",
    val children: List<Dept>? = null
)
