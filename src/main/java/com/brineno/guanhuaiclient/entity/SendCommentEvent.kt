package com.brineno.guanhuaiclient.entity

import com.dalrotia.client.widget.CommonCommentLayout

/** Posted when the user writes a comment on an item; the comment layout showing it posts it. */
class SendCommentEvent(
    var content: String?,
    var contId: String?,
    var dataObjId: String?,
    var title: String?,
    var listener: CommonCommentLayout.CommentSuccessListener?,
)
