/*
 * A success flag and a GoodsData list, defaulting to false and empty.
 */
package com.brineno.guanhuaiclient.entity

class GoodsResponseData(var success: Boolean = false, var data: ArrayList<GoodsData> = arrayListOf())
