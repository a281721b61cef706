/*
 * Handles the clickable actions of one TopicItemEntity row for OneNewsSocialTabFragment. Follow
 * and like flip a flag on the item, pass the new value to the widget's callback, and then ask the
 * fragment's presenter to apply the change. Comment opens a comments popup. The presenter's type
 * picks the branch: Circle reads originalData as a TopicEntity, while any other type, or a null
 * presenter, reads it as a ReportEntity. The item is the only state, so repeated clicks alternate
 * between add and remove requests.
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

class OneNewsSocialTabFragmentItemListener(private val fragment: OneNewsSocialTabFragment, private val item: TopicItemEntity) : OneNewsSocialCircleDynamicWidget.OnClickListener {

    /**
     * This override, like expand, playPause and voiceDuration below, is empty, so the widget's
     * callback is never invoked for these actions.
     */
    override fun close(callback: () -> Unit) {
    }

    override fun expand(callback: () -> Unit) {
    }

    /**
     * The callback gets the new flag before the presenter is called, so the UI does not wait for
     * the request. For example, if isFollow was false, callback(true) runs and then
     * circleAddFollow is called.
     */
    override fun follow(callback: (Boolean) -> Unit) {
        if (fragment.mPresenter?.type == InteractionType.Circle) {
            // Under Circle, originalData must be a TopicEntity, or this cast throws
            // ClassCastException.
            val topic = item.originalData as TopicEntity
            item.isFollow = !item.isFollow
            callback(item.isFollow)
            if (item.isFollow) {
                fragment.mPresenter?.circleAddFollow(fragment.getType(topic), fragment.getId(topic).toString(), OneNewsSocialTabFragmentFollowCallback(topic))
            } else {
                // A null followId is replaced with an empty string, so circleUnFollow still gets a
                // non-null argument.
                fragment.mPresenter?.circleUnFollow(topic.followId ?: "")
            }
        } else {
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
                // The second argument is the opposite of the new flag: a like that becomes true
                // sends 0, and one that becomes false sends 1.
                fragment.mPresenter?.circleChangeLike(topic.contentId, 0)
            } else {
                fragment.mPresenter?.circleChangeLike(topic.contentId, 1)
            }
        } else {
            val report = item.originalData as ReportEntity
            item.isLike = !item.isLike
            callback(item.isLike)
            if (item.isLike) {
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

    override fun comment(callback: () -> Unit) {
        if (fragment.mPresenter?.type == InteractionType.Circle) {
            val topic = item.originalData as TopicEntity
            // Only the fifth to seventh arguments depend on the item: the topic's contentId, the
            // community type code and the topic text. The rest are fixed literals.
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
            // requireContext throws if the fragment is detached, so this must run while the
            // fragment is attached.
            XPopup.Builder(fragment.requireContext())
                    .asCustom(ViewCommentsDetailPopup(fragment.requireContext(), "全部评论", params))
                    .show()
        } else {
            val report = item.originalData as ReportEntity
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
