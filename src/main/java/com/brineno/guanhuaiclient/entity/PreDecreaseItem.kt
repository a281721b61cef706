/*
 * Pairs a String goods id with an Int quantity, defaulting to empty and zero.
 */
package com.brineno.guanhuaiclient.entity

class PreDecreaseItem(var goodsId: String = "", var quantity: Int = 0)
