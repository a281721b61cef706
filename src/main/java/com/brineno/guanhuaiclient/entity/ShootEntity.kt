package com.brineno.guanhuaiclient.entity

/** One short video of the photographers' circle, with its counts and the user's like and collection. */
class ShootEntity {
    var id: Int? = null
    var idVideo: Int? = null
    var title: String? = null
    var collectionNum: Int = 0
    var commentNum: Int = 0
    var favoriteNum: Int = 0
    var isFavorite: Int = 0
    var isCollection: Int = 0
}
