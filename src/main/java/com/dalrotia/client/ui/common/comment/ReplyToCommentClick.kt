/*
 * Handles a click on a top-level comment. A logged-out user is routed to the login screen.
 * Otherwise an input dialog opens, and the confirmed text is sent through the popup's presenter as
 * a reply, with a ReplyCompletedCallback bound to the same popup. Implementing (View) -> Unit lets
 * an instance be passed directly as a click handler.
 */
package com.dalrotia.client.ui.common.comment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.lxj.xpopup.XPopup
import com.dalrotia.client.util.LoginUtils

/**
 * @Description 一级评论评论点击事件
 *
 */
internal class ReplyToCommentClick(
    private val adapter: ViewCommentsDetailPopup.CommentAdapter,
    private val popup: ViewCommentsDetailPopup,
    private val item: CommentsDetail
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
        } else {
            XPopup.Builder(adapter.context)
                .asInputConfirm("回复评论", "", "欢迎发表您的观点") { s ->
                    postReply(popup, item, s)
                }
                .show()
        }
    }

    private fun postReply(popup: ViewCommentsDetailPopup, item: CommentsDetail, s: String) {
        // item.id fills two argument positions. Each of the three getParam() fields becomes null
        // when getParam() returns null.
        popup.presenter.replyComment(
            ArticleCommentParams(
                "2", item.id, "365", s, popup.getParam()?.contId,
                popup.getParam()?.dataObjId, popup.getParam()?.objectTitle,
                item.id,
                item.createId
            ), ReplyCompletedCallback(popup)
        )
    }

}
