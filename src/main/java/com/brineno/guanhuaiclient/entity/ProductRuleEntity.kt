package com.brineno.guanhuaiclient.entity

/** A value of a spec in the spec popup; isCheck marks the chosen one. */
class ProductRuleEntity(var name: String?, var isCheck: Boolean)
