/*
 * Pairs a card password with a code base name, both defaulting to empty strings.
 */
package com.brineno.guanhuaiclient.entity

data class CardEntity(
        val cardPwd: String = "",
        val codeBaseName: String = ""
)
