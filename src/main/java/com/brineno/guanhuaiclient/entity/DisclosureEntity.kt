package com.brineno.guanhuaiclient.entity

/**
 * A disclosure: text and media; fileType 1 images (disclosureFiles, comma list), 2 video, 3 audio.
 */
class DisclosureEntity(
    var disclosureTitle: String? = null,
    var disclosureContent: String? = null,
    var fileType: String? = null,
    var disclosureFiles: String = "",
    var videoThumbnail: String? = null,
    var disclosureFile: String? = null,
)
