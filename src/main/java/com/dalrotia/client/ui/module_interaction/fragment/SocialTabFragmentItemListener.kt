/*
 * Reacts to button presses on one entry of SocialTabFragment's list through the
 * OneNewsSocialCircleDynamicWidget listener contract. For follow and like, the TopicItemEntity's
 * flag is flipped and reported back first, and then the presenter gets an add or remove call that
 * matches the new value. For comment, a ViewCommentsDetailPopup is built from the entry's data.
 * The presenter's type decides whether originalData is read as a circle topic or as a report.
 */
package com.dalrotia.client.ui.module_interaction.fragment

import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.ReportEntity
import com.brineno.guanhuaiclient.entity.TopicEntity
import com.brineno.guanhuaiclient.entity.TopicItemEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.ui.InteractionType
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.ui.widgets.OneNewsSocialCircleDynamicWidget

class SocialTabFragmentItemListener(private val fragment: SocialTabFragment, private val item: TopicItemEntity) : OneNewsSocialCircleDynamicWidget.OnClickListener {

    /**
     * Empty override, so nothing happens and the callback is not called.
     */
    override fun close(callback: () -> Unit) {
    }

    override fun expand(callback: () -> Unit) {
    }

    /**
     * Each press inverts isFollow. Two quick presses therefore send an add request and then a
     * remove request.
     */
    override fun follow(callback: (Boolean) -> Unit) {
        if (fragment.mPresenter?.type == InteractionType.Circle) {
            val topic = item.originalData as TopicEntity
            item.isFollow = !item.isFollow
            callback(item.isFollow)
            if (item.isFollow) {
                // Only the add path hands the presenter a SocialTabFragmentFollowCallback built
                // from the topic. The remove path passes only the followId.
                fragment.mPresenter?.circleAddFollow(fragment.getType(topic), fragment.getId(topic).toString(), SocialTabFragmentFollowCallback(topic))
            } else {
                fragment.mPresenter?.circleUnFollow(topic.followId ?: "")
            }
        } else {
            // When the type is not Circle, or mPresenter is null, originalData must be a
            // ReportEntity. Both follow and unfollow are keyed by reportUser.
            val report = item.originalData as ReportEntity
            item.isFollow = !item.isFollow
            callback(item.isFollow)
            if (item.isFollow) {
                fragment.mPresenter?.reportAddFollow(report.reportUser)
            } else {
                fragment.mPresenter?.reportUnFollow(report.reportUser)
            }
        }
    }

    override fun like(callback: (Boolean) -> Unit) {
        if (fragment.mPresenter?.type == InteractionType.Circle) {
            val topic = item.originalData as TopicEntity
            item.isLike = !item.isLike
            callback(item.isLike)
            if (item.isLike) {
                fragment.mPresenter?.circleChangeLike(topic.contentId, 0)
            } else {
                fragment.mPresenter?.circleChangeLike(topic.contentId, 1)
            }
        } else {
            val report = item.originalData as ReportEntity
            item.isLike = !item.isLike
            callback(item.isLike)
            if (item.isLike) {
                // Report likes use separate add and remove calls keyed by reportId, unlike the
                // single circleChangeLike call with a 0/1 argument in the circle branch.
                fragment.mPresenter?.reportAddLike(report.reportId)
            } else {
                fragment.mPresenter?.reportUnLike(report.reportId)
            }
        }
    }

    override fun playPause(callback: () -> Unit) {
    }

    override fun voiceDuration(callback: () -> Unit) {
    }

    /**
     * The callback parameter is never invoked; this method only opens the popup.
     */
    override fun comment(callback: () -> Unit) {
        if (fragment.mPresenter?.type == InteractionType.Circle) {
            val topic = item.originalData as TopicEntity
            val params = ArticleCommentParams(
                    "1",
                    "",
                    "365",
                    "",
                    topic.contentId.toString(),
                    DataObjectId.TYPE_COMMUNITY.value.toString(),
                    topic.contentText,
                    "",
                    "")
            XPopup.Builder(fragment.requireContext())
                    .asCustom(ViewCommentsDetailPopup(fragment.requireContext(), "全部评论", params))
                    .show()
        } else {
            val report = item.originalData as ReportEntity
            // Same fixed literals as the circle branch, but the comments are keyed by reportId and
            // the report type code, and reportTitle is passed as the text.
            val params = ArticleCommentParams(
                    "1",
                    "",
                    "365",
                    "",
                    report.reportId.toString(),
                    DataObjectId.TYPE_REPORT.value.toString(),
                    report.reportTitle,
                    "",
                    "")
            XPopup.Builder(fragment.requireContext())
                    .asCustom(ViewCommentsDetailPopup(fragment.requireContext(), "全部评论", params))
                    .show()
        }
    }
}
