package com.brineno.guanhuaiclient.entity

/** An attached file; the url "add" marks the upload tile of a list. */
class OtherFile(
    var name: String = "",
    var url: String = "",
    var size: Long = 0,
    var status: String = "",
    var id: String = "",
    var sizeByte: Long = 0
)
