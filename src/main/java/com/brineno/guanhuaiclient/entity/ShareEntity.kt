package com.brineno.guanhuaiclient.entity

/**
 * A shared help item: text and media; fileType 1 images (shareFiles, comma list), 2 video, 3 audio.
 */
class ShareEntity(
    var shareTitle: String? = null,
    var shareContent: String? = null,
    var fileType: String? = null,
    var shareFiles: String = "",
    var videoThumbnail: String? = null,
    var shareFile: String? = null,
)
