package com.brineno.guanhuaiclient.entity

/**
 * The whole answer of getRealTimeStream (read as it comes, @RealEntity): the live streams running
 * now stand in its data.
 */
class TextLiveDataEntity(
    var code: String? = null,
    var msg: String? = null,
    var data: List<Stream>? = null,
) {
    /** A stream: its name and address. */
    class Stream(var name: String? = null, var url: String? = null)
}
