/*
 * Takes a freshly loaded shoot entity, stores it in a shared reference and refreshes the detail
 * item's counters and icons from it. The same reference, binding and activity go into the favorite
 * and collection callbacks, so the handlers and callbacks all act on one current entity. Click
 * listeners read the entity only when tapped, so they see whatever the reference holds then. Each
 * call replaces the listeners set by the previous one.
 */
package com.dalrotia.client.ui.module_video

import com.brineno.guanhuaiclient.entity.ArticleCommentParams
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.ui.common.comment.ViewCommentsDetailPopup
import com.dalrotia.client.ui.widgets.DataObjectId
import kotlin.jvm.internal.Ref

// Binds a refreshed shoot entity to the item views and wires the comment, like and collection actions.
class ShootItemBinder(
    private val item: Ref.ObjectRef<ShootEntity>,
    private val binding: OneNewsItemShootDetailsBinding,
    private val activity: OneNewsShootFeaturedDetailsActivity
) : (ShootEntity) -> Unit {
    override fun invoke(it: ShootEntity) {
        // The shared reference lets the listeners and callbacks see this entity; idVideo is copied
        // from id because the comment popup reads idVideo.
        item.element = it
        item.element!!.idVideo = it.id
        binding.tvCollection.text = item.element!!.collectionNum.toString()
        binding.tvComment.text = item.element!!.commentNum.toString()
        binding.tvLike.text = item.element!!.favoriteNum.toString()
        // The like count is capped for display: 150 shows "99+", while 99 shows "99"; the comment
        // layout always gets "-1" as its second argument.
        if (item.element!!.favoriteNum <= 99) {
            binding.commentLayout.setLikeCommentCount(
                item.element!!.favoriteNum.toString(),
                "-1"
            )
            binding.tvLike.text = item.element!!.favoriteNum.toString()
        } else {
            binding.commentLayout.setLikeCommentCount("99+", "-1")
            binding.tvLike.text = "99+"
        }
        // Only an isFavorite of 1 selects the red icon; the collection icon below follows the same
        // rule with isCollection.
        binding.ivLike.setImageResource(
            if (item.element!!.isFavorite == 1) R.drawable.ic_like_input_red else R.drawable.ic_like_input
        )

        binding.ivCollection.setImageResource(
            if (item.element!!.isCollection == 1) R.drawable.ic_fav_input_red else R.drawable.ic_fav_input_white
        )
        binding.ivComment.setOnClickListener {
            // The comment icon and the input field open the same popup, built from the current
            // entity's idVideo, title and the short-video type id.
            val entity = ArticleCommentParams(
                "1",
                "",
                "365",
                "",
                item.element!!.idVideo.toString(),
                DataObjectId.TYPE_SHORT_VIDEO.value.toString(),
                item.element!!.title,
                "",
                ""
            )
            XPopup.Builder(activity)
                .asCustom(ViewCommentsDetailPopup(activity, "全部评论", entity))
                .show()
        }
        binding.etComment.setOnClickListener {
            val entity = ArticleCommentParams(
                "1",
                "",
                "365",
                "",
                item.element!!.idVideo.toString(),
                DataObjectId.TYPE_SHORT_VIDEO.value.toString(),
                item.element!!.title,
                "",
                ""
            )
            XPopup.Builder(activity)
                .asCustom(ViewCommentsDetailPopup(activity, "全部评论", entity))
                .show()
        }
        binding.ivLike.setOnClickListener {
            // An isFavorite of 0 adds a favorite and any other value cancels it; with no presenter
            // the tap does nothing.
            if (item.element!!.isFavorite == 0) {
                activity.mPresenter?.getShootTopicAddFavorite(
                    item.element!!,
                    AddFavoriteCallback(item, binding,activity)
                )
            } else {
                activity.mPresenter?.getShootTopicCancelFavorite(
                    item.element!!,CancelFavoriteCallback(item,binding,activity)
                )
            }
        }
        binding.ivCollection.setOnClickListener {
            // Collections toggle by the same rule, using isCollection.
            if (item.element!!.isCollection == 0) {
                activity.mPresenter?.getShootTopicAddCollection(
                    item.element!!,AddCollectionCallback(item,binding,activity)
                )
            } else {
                activity.mPresenter?.getShootTopicCancelCollection(
                    item.element!!,CancelCollectionCallback(item,binding,activity)
                )
            }
        }
    }
}
