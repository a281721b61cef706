/*
 * Holds a video's width and height as required ints with no defaults.
 */
package com.brineno.guanhuaiclient.entity

class ArticleVideoEntity(var width: Int, var height: Int)
