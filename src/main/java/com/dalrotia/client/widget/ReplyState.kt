package com.dalrotia.client.widget

/** The replies of one comment row: whether they were loaded and are shown, their page, their list. */
class ReplyState(layout: CommonCommentLayout) {
    var sonReplyLoaded = false
    var expandState = false
    var sonPageNum = 1
    val adapter = ReplyAdapter(layout)
}
