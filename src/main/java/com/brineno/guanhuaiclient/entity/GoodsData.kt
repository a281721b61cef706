/*
 * A goods id, name, spec and quantity; GoodsResponseData lists these.
 */
package com.brineno.guanhuaiclient.entity

class GoodsData(var goodsId: String = "", var goodsName: String = "", var goodsSpec: String = "", var quantity: Int = 0)
