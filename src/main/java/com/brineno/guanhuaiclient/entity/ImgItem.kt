package com.brineno.guanhuaiclient.entity

/** One picture of a picture set: its address and caption. */
class ImgItem(var imgUrl: String? = null, var imgDescription: String? = null) : java.io.Serializable
