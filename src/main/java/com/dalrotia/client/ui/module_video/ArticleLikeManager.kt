package com.dalrotia.client.ui.module_video

/** The likes given on the video list's pages, by page position: the title of each liked page. */
class ArticleLikeManager private constructor() {
    val likes = LinkedHashMap<Int, String>()

    fun addLike(position: Int, title: String) {
        likes[position] = title
    }

    fun removeLike(position: Int) {
        likes.remove(position)
    }

    companion object {
        val instance: ArticleLikeManager by lazy { ArticleLikeManager() }
    }
}
