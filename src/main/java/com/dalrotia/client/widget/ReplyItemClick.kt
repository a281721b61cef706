/*
 * Handles a tap on a reply row. A logged-out user is sent to the login screen; otherwise an input
 * dialog collects text and posts it through the layout's presenter with type "3", after which the
 * layout reloads its comments.
 */
package com.dalrotia.client.widget

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.CommentsDetail
import com.lxj.xpopup.XPopup
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * Implements (View) -> Unit, so an instance can be passed directly wherever a click lambda is
 * expected.
 */
class ReplyItemClick(
    private val adapter: BindingQuickAdapter<*, *>,
    private val layout: CommonCommentLayout,
    private val replyItem: CommentsDetail,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance()
                .build("/MODULE_LOGIN/CodeLoginActivity")
                .navigation()
            return
        }
        XPopup.Builder(adapter.context)
            .asInputConfirm(
                "回复评论", "",
                "欢迎发表您的观点"
            ) {
                // Targets the tapped reply by its id but puts its pid in the parent position,
                // where a reply to a top-level comment uses the comment id for both.
                val params =
                    ArticleCommentParams(
                        "3",
                        replyItem.id,
                        "365",
                        it,
                        layout.contId,
                        layout.mArticleSaveParams?.dataObjId,
                        layout.mArticleSaveParams?.title,
                        replyItem.pid,
                        replyItem.createId
                    )
                layout.mPresenter.replyComment(params) {
                    ToastUtils.showShort("回复成功")
                    layout.loadComments(layout.contId, layout.mArticleSaveParams?.dataObjId)

                }
            }.show()
    }
}
