package com.brineno.guanhuaiclient.entity

/** The answer to creating a pay code: the code text in data. */
class NewCodeEntity(var code: Int = 0, var data: String? = null)
