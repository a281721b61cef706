package com.brineno.guanhuaiclient.entity

/**
 * A picture size in pixels.
 */
class ImageRatioEntity(var width: Int, var height: Int)
