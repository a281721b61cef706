package com.dalrotia.client.ui.common.comment

import com.blankj.utilcode.util.ToastUtils

/** After a reply to a reply in the popup: the popup shows its comments, and so the replies, anew. */
internal class ReplyStateCompletedCallback(private val popup: ViewCommentsDetailPopup) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("回复成功")
        popup.refresh()
    }
}
