/*
 * Wraps a mutable list of PreDecreaseItem that starts empty, so items can be appended straight
 * away.
 */
package com.brineno.guanhuaiclient.entity

class PreDecreaseData(var dataList: MutableList<PreDecreaseItem> = mutableListOf())
