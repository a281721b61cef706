/*
 * Data class holding one non-null category id as a String.
 */
package com.brineno.guanhuaiclient.entity

data class SelectCategoryIdEvent(val categoryId: String)
