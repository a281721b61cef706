package com.dalrotia.client.ext

/** The receiver form of isDownloadLink(url). */
fun String.isDownloadLink(): Boolean = isDownloadLink(this)
