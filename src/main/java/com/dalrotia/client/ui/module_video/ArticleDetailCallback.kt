/*
 * Fills one video item's detail view when an ArticleDetailEntity arrives, acting as a
 * function-typed callback. It stores the entity in the activity by row position and reads switches
 * from the contentAttr JSON. If the user is logged in, it asks the presenter for like and collect
 * state. It then writes the title, tags, origin, counts, share data, date, views and summary into
 * the binding. The Ref holders are shared with the creating code and with LikeStatusCallback and
 * CollectStatusCallback, so values written here are seen by them and by later taps.
 */
package com.dalrotia.client.ui.module_video

import android.text.TextUtils
import android.view.View
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The Ref parameters are mutable boxes, so writes made in invoke and in the nested status
 * callbacks reach the caller's captured locals.
 */
internal class ArticleDetailCallback(
    private val activity: OneNewsVideoListActivity,
    private val holder: BindingQuickAdapter.BindingHolder<OneNewsItemShootDetailsBinding>,
    private val binding: OneNewsItemShootDetailsBinding,
    private val likesApproveSwitch: Ref.IntRef,
    private val adapter: OneNewsVideoListAdapter,
    private val isShowTimeAndReadNum: Ref.BooleanRef,
    private val isShowAuthor: Ref.BooleanRef,
    private val contentVideoSummary: Ref.ObjectRef<String?>,
    private val curLikeNum: Ref.IntRef,
    private val isSelfLike: Ref.BooleanRef,
    private val isLike: Ref.BooleanRef,
    private val isCollect: Ref.BooleanRef,
    private val selfLikeNum: Ref.IntRef,
    private val infoMaxCount: Ref.IntRef,
) : (ArticleDetailEntity) -> Unit {

    override fun invoke(it: ArticleDetailEntity) {
        // 放入集合
        activity.articleDetailMap.put(holder.adapterPosition,it)

        try {
            // If parsing fails or a key holds the wrong type, the empty catch leaves the like
            // views and likesApproveSwitch unchanged.
            val contentAttr = JSONObject(it.contentAttr.toString())
            // Like icon and count are hidden only when likesSwitch is present and equals 0.
            if (contentAttr.has("likesSwitch") && contentAttr.getInt("likesSwitch") == 0) {
                binding.ivLike.visibility = View.GONE
                binding.tvLike.visibility = View.GONE
            }

            if (contentAttr.has("likesApproveSwitch")) {
                likesApproveSwitch.element = contentAttr.getInt("likesApproveSwitch")
                // A value of 2 swaps in the white like icon; any other value is only stored for
                // LikeStatusCallback.
                if (likesApproveSwitch.element == 2) {
                    GlideEngine.getInstance().loadRoundedPhoto(
                        activity,
                        R.drawable.ic_like_input_white2,
                        binding.ivLike
                    )
                }
            }
        } catch (e: Exception) {
        }
        // Guests skip both queries, so isSelfLike, isLike and isCollect keep their previous
        // values.
        if (LoginUtils.isLogin()) {
            activity.mPresenter?.isLike(
                it.id.toString(),
                it.dataObjId.toString(),
                LikeStatusCallback(
                    activity,
                    isSelfLike,
                    isLike,
                    likesApproveSwitch,
                    binding,
                    curLikeNum
                )
            ) //查询点赞状态

            activity.mPresenter?.isCollect(
                it.id.toString(),
                it.dataObjId.toString(),
                CollectStatusCallback(activity, isCollect, binding)
            ) //查询收藏状态
        }
        GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
            activity,
            R.drawable.icon_app_logo,
            binding.ivHead
        )
        binding.tvTitle.text = it.title
        it.videoTagsList?.takeIf {
            it.isNotEmpty()
        }?.let { tagsList ->
            binding.tvVideoTags.visibility = View.VISIBLE
            binding.tvVideoTags.setAdapter(
                adapter.createChildAdapter(tagsList)
            )
        } ?: run {
            binding.tvVideoTags.visibility = View.GONE
        }

        if (TextUtils.isEmpty(it.origin) || it.origin == "") {
            binding.tvOrigin.visibility = View.GONE
        } else {
            binding.tvOrigin.text = it.origin

        }
        binding.tvCollection.text = it.collectNum.toString()
        // Commenting is enabled only when commentSwitch converts to 1; null or any other value
        // disables the field.
        binding.etComment.isEnabled = it.commentSwitch?.toInt() == 1
        binding.etComment.hint =
            if (it.commentSwitch?.toInt() == 1) activity.getString(R.string.comment_hint) else "评论关闭"

        // A null likeNum leaves both counters unchanged. Example: 150 renders "99+", 42 renders
        // "42".
        it.likeNum?.toInt()?.also { num ->
            selfLikeNum.element = num
            curLikeNum.element = num
            if (num > 100) {
                binding.commentLayout.setLikeCommentCount("99+", "-1")
                binding.tvLike.text = "99+"
            } else {
                binding.commentLayout.setLikeCommentCount(num.toString(), "-1")
                binding.tvLike.text = num.toString()
            }
        }
        activity.listener.setShareInfo(
            String.format(PhoneApplication.url, it.id.toString(), it.dataObjId.toString()),
            it.title ?: "",
            it.coverImgUrl ?: ""
        )

        // A new popup is built on each bind and stored on the activity, so activity.sharePopup
        // belongs to the most recently bound item.
        val sharePop = XPopup.Builder(activity)
            .asCustom(
                CommonSharePop(
                    activity,
                    String.format(PhoneApplication.url, it.id.toString(), it.dataObjId.toString()),
                    it.title ?: "",
                    activity.getShareImg(it),
                    it.displayTimeForString.orEmpty() + "  " + "\t " + it.origin.orEmpty()
                )
            ) as CommonSharePop
        activity.sharePopup = sharePop
        // The date string is reformatted by converting it to a timestamp and back; if either step
        // throws, the raw string is shown.
        try {
            if (it.displayTimeForString != null) {
                binding.tvDate.text = TimeUtils.getInstance().timeStamp2DateStr(
                    TimeUtils.getInstance().dateStr2timeStamp(it.displayTimeForString)
                )
            }
        } catch (e: Exception) {
            binding.tvDate.text = it.displayTimeForString
        }

        if (it.viewNum == null) {
            binding.tvPlaysCount.visibility = View.GONE
        } else {
            if (isShowTimeAndReadNum.element) {
                binding.tvPlaysCount.text = "  |  浏览量 " + it.viewNum
            } else {
                binding.tvPlaysCount.text = "浏览量 " + it.viewNum
            }
        }
        var video_editor = ""
        // The editor credit, for example "编辑|X ", is added only when isShowAuthor is set and the
        // package name differs from one specific value.
        if (activity.packageName != "com.wondertek.yuexi" && isShowAuthor.element) {
            if (!TextUtils.isEmpty(it.editor)) video_editor =
                "编辑|" + it.editor + " "
        }
        // Each domain with both position and name appends "position|name ", on a new line after
        // the editor credit if there is one.
        if (it.domains != null && it.domains.size > 0) {

            if (video_editor.isNotEmpty()) {
                video_editor += "\n"
            }
            for (domainsEntity in it.domains) {
                if (!TextUtils.isEmpty(domainsEntity.position) && !TextUtils.isEmpty(
                        domainsEntity.name
                    )
                ) {
                    video_editor += domainsEntity.position + "|" + domainsEntity.name + " "
                }
            }
        }

        if (video_editor.isNotEmpty()) {
            video_editor = "（$video_editor）"
        }
        // For one specific package name the summary is shown alone; otherwise the credit follows
        // after a space, so an empty summary and credit yield a single space.
        if (activity.packageName == "com.wondertek.shexian") {
            contentVideoSummary.element = it.videoSummary.orEmpty()
        } else {
            contentVideoSummary.element =
                it.videoSummary.orEmpty() + " " + video_editor
        }

        binding.tvContent.visible(true)
        binding.tvContent.text = contentVideoSummary.element
        // The trim check treats that whitespace-only text as empty, so the scroll area is made
        // invisible but still takes up space.
        if (contentVideoSummary.element.isNullOrEmpty() || contentVideoSummary.element?.trim()?.isEmpty() == true) {
            binding.scrollTvContent.visibility = View.INVISIBLE
        } else {
            binding.scrollTvContent.visibility = View.VISIBLE
        }
        // lineCount is valid only after layout, so this runs in a posted runnable. Example: 5
        // lines are clipped to 3 with an ellipsis, llExpand is shown, and infoMaxCount keeps 5.
        binding.tvContent.post {
            infoMaxCount.element = binding.tvContent.lineCount
            if (infoMaxCount.element > 3) {
                binding.tvContent.setLines(3)
                binding.tvContent.ellipsize = TextUtils.TruncateAt.valueOf("END")
                binding.llExpand.visible(true)
            } else {
                binding.llExpand.visible(false)
            }
        }
        // Renders the count again from curLikeNum, which still holds its earlier value when
        // likeNum was null.
        if (curLikeNum.element > 100) {
            binding.commentLayout.setLikeCommentCount("99+", "-1")
            binding.tvLike.text = "99+"
        } else {
            binding.commentLayout.setLikeCommentCount(curLikeNum.element.toString(), "-1")
            binding.tvLike.text = curLikeNum.element.toString()
        }
    }
}
