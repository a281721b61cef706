/*
 * Handles a click on a second-level reply the same way as the top-level handler. Logged-out users
 * go to the login route. Others get an input dialog whose confirmed text is posted through the
 * popup's presenter, with a ReplyStateCompletedCallback bound to that popup.
 */
package com.dalrotia.client.ui.common.comment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.lxj.xpopup.XPopup
import com.dalrotia.client.util.LoginUtils

/**
 * @Description 二级评论回复事件
 *
 */
internal class ReplyToReplyClick(
    private val adapter: ViewCommentsDetailPopup.ReplyCommentAdapter,
    private val popup: ViewCommentsDetailPopup,
    private val replyItem: CommentsDetail
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
        } else {
            XPopup.Builder(adapter.context)
                .asInputConfirm("回复评论", "", "欢迎发表您的观点") { s ->
                    postReply(popup, replyItem, s)
                }
                .show()
        }
    }

    private fun postReply(popup: ViewCommentsDetailPopup, replyItem: CommentsDetail, s: String) {
        // Unlike the top-level reply, the ids come from replyItem.repComId and replyItem.pid
        // rather than one id used twice. Any of the three getParam() fields is null if getParam()
        // returns null.
        popup.presenter.replyComment(
            ArticleCommentParams(
                "3",
                replyItem.repComId,
                "365",
                s,
                popup.getParam()?.contId,
                popup.getParam()?.dataObjId,
                popup.getParam()?.objectTitle,
                replyItem.pid,
                replyItem.createId
            ), ReplyStateCompletedCallback(
                popup
            )
        )
    }

}
