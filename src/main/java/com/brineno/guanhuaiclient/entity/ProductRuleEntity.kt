package com.brineno.guanhuaiclient.entity

/** A value of a spec in the spec popup; isCheck marks the chosen one. */
class ProductRuleEntity(var name: String?, var isCheck: Boolean) {
    /** The same, as callers that call the value id and the choice isSelected make it. */
    constructor(id: String?, isSelected: Boolean, name: String? = id) : this(name, isSelected)
}
