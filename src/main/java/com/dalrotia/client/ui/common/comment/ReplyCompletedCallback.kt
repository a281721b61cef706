package com.dalrotia.client.ui.common.comment

import com.blankj.utilcode.util.ToastUtils

/** After a reply to a comment of the popup: the popup shows its comments anew. */
internal class ReplyCompletedCallback(private val popup: ViewCommentsDetailPopup) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("回复成功")
        popup.refresh()
    }
}
