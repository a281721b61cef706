/*
 * Opens the full comment list for the card currently shown by FlyCardActivity as an XPopup, and is
 * run as a plain no-argument function.
 */
package com.dalrotia.client.ui.module_main.fly_card

import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.lxj.xpopup.XPopup
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup

internal class FlyCardCommentAction(private val activity: FlyCardActivity)  : () -> Unit{
    override fun invoke() {
        // Comment count, ids and title come from mFlyCardItem at invoke time, and each is null
        // when no card is set.
        val parames: ArticleCommentParams = ArticleCommentParams(
            "1",
            "",
            "365",
            activity.mFlyCardItem?.commentNum,
            activity.mFlyCardItem?.id,
            activity.mFlyCardItem?.dataObjId,
            activity.mFlyCardItem?.title,
            "",
            ""
        )
        XPopup.Builder(
            activity
        )
            .asCustom(
                ViewCommentsDetailPopup(
                    activity,
                    "全部评论",
                    parames
                )
            )
            .show()
    }
}
