/*
 * Fills one list row from a video item's loaded detail: it applies like settings from JSON
 * attributes, then sets title, tags, source, counts, comment state, date, credits and summary, and
 * builds the share popup. The class is a function object called with the detail entity. The Ref
 * holders given to the constructor are shared with whoever built this action, so values written
 * here, such as like counts, the like display mode, the summary and its line count, can be read
 * there afterwards. For a logged-in user it also asks the presenter for like and collect state,
 * with callbacks that update the same binding and refs. The summary's line count is only measured
 * after layout, in a posted runnable.
 */
package com.dalrotia.client.ui.module_video

import android.text.TextUtils
import android.view.View
import com.brineno.guanhuaiclient.entity.ArticleDetailEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsStyle2Binding
import com.dalrotia.client.ext.visible
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.popup.share.CommonSharePop
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class OneNewsVideoListStyle2ConvertAction(
    private val activity: OneNewsVideoListStyle2Activity,
    private val holder: BindingQuickAdapter.BindingHolder<OneNewsItemShootDetailsStyle2Binding>,
    private val binding: OneNewsItemShootDetailsStyle2Binding,
    private val likesApproveSwitch: Ref.IntRef,
    private val adapter: OneNewsVideoListStyle2Adapter,
    private val isShowTimeAndReadNum: Ref.BooleanRef,
    private val isShowAuthor: Ref.BooleanRef,
    private val contentVideoSummary: Ref.ObjectRef<String>,
    private val curLikeNum: Ref.IntRef,
    private val isSelfLike: Ref.BooleanRef,
    private val isLike: Ref.BooleanRef,
    private val isCollect: Ref.BooleanRef,
    private val selfLikeNum: Ref.IntRef,
    private val infoMaxCount: Ref.IntRef
) : (ArticleDetailEntity) -> Unit {
    // The holder's position when the detail was asked for, at bind time.
    private val position = holder.adapterPosition

    /**
     * Stores the item before the position check, so the map is filled even when the row has moved
     * on and no views are touched.
     */
    override fun invoke(item: ArticleDetailEntity) {
        // Keyed by that position, so later lookups by position find this item. A holder recycled
        // for another item before the answer came shows that item.
        activity.articleDetailMap[position] = item
        if (holder.adapterPosition != position) return

        //likesSwitch：点赞按钮是否开启，0：关闭
        //likesApproveSwitch：点赞显示模式，2：显示为祈福图标
        try {
            // contentAttr is parsed as JSON. A parse failure or a wrongly typed key throws, which
            // skips only the rest of this block and leaves the like views and likesApproveSwitch
            // as they were.
            val jsonObject = JSONObject(item.contentAttr)
            if (jsonObject.has("likesSwitch")) {
                val likesSwitch = jsonObject.getInt("likesSwitch")
                // Only the value 0 hides the like icon and count; any other value leaves their
                // visibility as it was.
                if (likesSwitch == 0) {
                    binding.ivLike.visibility = View.GONE
                    binding.tvLike.visibility = View.GONE
                }
            }
            if (jsonObject.has("likesApproveSwitch")) {
                // Kept in the shared ref so the like callback and the label code below use the
                // same mode; 2 swaps the icon here and makes a zero count read as the blessing
                // label.
                likesApproveSwitch.element = jsonObject.getInt("likesApproveSwitch")
                if (likesApproveSwitch.element == 2) {
                    GlideEngine.getInstance().loadRoundedPhoto(
                        activity, R.drawable.ic_like_input_white2, binding.ivLike
                    )
                }
            }
        }catch (e : java.lang.Exception){

        }
        // Like and collect state are only queried for a logged-in user; the callbacks receive this
        // row's binding and refs, so their answers update this row.
        if (LoginUtils.isLogin()) {
            activity.mPresenter?.isLike(
                item.id.toString(),
                item.dataObjId.toString(),
                OneNewsVideoListStyle2LikeCallback(
                    activity,
                    isSelfLike,
                    isLike,
                    likesApproveSwitch,
                    binding,
                    curLikeNum
                )
            )
            activity.mPresenter?.isCollect(
                item.id.toString(),
                item.dataObjId.toString(),
                OneNewsVideoListStyle2CollectCallback(activity, isCollect, binding)
            )
        }
        GlideEngine.getInstance().loadRoundedPhotoWithOutPlaceHolder(
            activity, R.drawable.icon_app_logo, binding.ivHead
        )
        binding.tvTitle.text = item.title
        //视频标签容器(VideoTagsList)
        if (item.videoTagsList.isNullOrEmpty()) {
            binding.tvVideoTags.visibility = View.GONE
        } else {
            binding.tvVideoTags.visibility = View.VISIBLE
            binding.tvVideoTags.adapter = adapter.createChildAdapter(item.videoTagsList)
        }

        //视频内容来源
        if (item.origin != null && item.origin != "") {
            binding.tvOrigin.text = item.origin
        } else {
            binding.tvOrigin.visibility = View.GONE
        }
        //收藏数
        if (item.collectNum == 0) {
            binding.tvCollection.text = "收藏"
        } else {
            binding.tvCollection.text = item.collectNum.toString()
        }
        // Commenting is enabled only when commentSwitch is exactly 1; null or any other value
        // disables input and shows the closed hint.
        binding.etComment.isEnabled = item.commentSwitch != null && item.commentSwitch == 1
        binding.etComment.hint = if (item.commentSwitch != null && item.commentSwitch == 1) {
            activity.getString(R.string.comment_hint)
        } else {
            "评论关闭"
        }
        //点赞数
        item.likeNum?.let {
            // likeNum seeds both counters; curLikeNum is the one also passed to the like callback.
            selfLikeNum.element = it.toInt()
            curLikeNum.element = selfLikeNum.element
            // Counts up to 100 show as they are, so 100 shows "100" while 101 shows "99+".
            if (it <= 100) {
                binding.commentLayout.setLikeCommentCount(it.toString(), "-1")
                //点赞数量为0的时候显示点赞
                if (it == 0) {
                    if (likesApproveSwitch.element == 2) {
                        binding.tvLike.text = "祈福"
                    } else {
                        binding.tvLike.text = "点赞"
                    }
                } else {
                    binding.tvLike.text = it.toString()
                }
            } else {
                binding.commentLayout.setLikeCommentCount("99+", "-1")
                binding.tvLike.text = "99+"
            }
        }
        //分享信息
        activity.listener.setShareInfo(
            String.format(
                PhoneApplication.url,
                item.id.toString(),
                item.dataObjId.toString()
            ),
            item.title ?: "",
            item.coverImgUrl ?: ""
        )
        // Uses the same link as the listener above, made by formatting PhoneApplication.url with
        // the item id and then dataObjId. The subtitle joins display time and source with spaces
        // and a tab, and a null part becomes empty.
        activity.sharePopup =
            XPopup.Builder(activity).asCustom(
                CommonSharePop(
                    activity,
                    String.format(
                        PhoneApplication.url,
                        item.id.toString(),
                        item.dataObjId.toString()
                    ),
                    item.title ?: "",
                    activity.getShareImg(item),
                    (item.displayTimeForString ?: "") +
                            "  \t " + (item.origin ?: "")
                )
            ) as CommonSharePop
        //时间
        try {
            // The display time is parsed to a timestamp and formatted again; if either step
            // throws, the raw string is shown.
            if (item.displayTimeForString != null) {
                binding.tvDate.text = TimeUtils.getInstance().timeStamp2DateStr(
                    TimeUtils.getInstance().dateStr2timeStamp(item.displayTimeForString)
                )
            }
        } catch (e: Exception) {
            binding.tvDate.text = item.displayTimeForString
        }

        //播放数量
        if (item.viewNum == null) {
            binding.tvPlaysCount.visibility = View.GONE
        } else {
            // When time and read count are shown together, a separator prefix is added, so viewNum
            // 25 gives "  |  浏览量 25".
            if (isShowTimeAndReadNum.element) {
                var dat = "  |  "
                dat += "浏览量 " + item.viewNum
                binding.tvPlaysCount.text = dat
            } else {
                var dat = ""
                dat += "浏览量 " + item.viewNum
                binding.tvPlaysCount.text = dat
            }
        }
        // Builds the credits. The editor comes first, when enabled and not for one package id.
        // Then each domain entry with both position and name follows as "position|name ", with a
        // newline between the two groups. For example, editor X and one entry with position P and
        // name Y give "（编辑|X \nP|Y ）".
        var dat = ""
        //编辑
        if (activity.packageName != "com.wondertek.yuexi") {
            if (isShowAuthor.element && !TextUtils.isEmpty(item.editor)) {
                dat += "编辑|"
                dat += item.editor + " "
            }
        }
        if (item.domains != null && item!!.domains.size > 0) {
            if (dat.isNotEmpty()) {
                dat += "\n"
            }
            for (editor in item.domains) {
                if (!TextUtils.isEmpty(editor.position)
                    && !TextUtils.isEmpty(editor.name)
                ) {
                    dat += editor.position + "|" +
                            editor.name + " "
                }
            }
        }
        if (dat.isNotEmpty()) {
            dat = "（$dat）"
        }

        // For one package id the summary leaves out the credits; otherwise the credits follow the
        // summary after a space.
        if (activity.packageName == "com.wondertek.shexian") {
            contentVideoSummary.element = item.videoSummary ?: ""
        } else {
            contentVideoSummary.element = (item.videoSummary ?: "") + " " + dat
        }
        binding.tvContent.visible(true)
        // A recycled view may still be cut to 3 lines, which would cap lineCount below.
        binding.tvContent.maxLines = Int.MAX_VALUE
        binding.tvContent.text = contentVideoSummary.element
        // A blank or whitespace-only summary makes the scroll area INVISIBLE, which still keeps
        // its space in the layout.
        binding.scrollTvContent.visibility =
            if (contentVideoSummary.element?.trim().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        //处理展开收起
        binding.tvContent.post {
            infoMaxCount.element = binding.tvContent.lineCount
            if (infoMaxCount.element > 3) {
                binding.tvContent.setLines(3)
                binding.tvContent.ellipsize =
                    TextUtils.TruncateAt.valueOf("END")
                binding.llExpand.visible(true)
            } else {
                binding.llExpand.visible(false)
            }
        }

        // Repeats the label logic with the value curLikeNum holds now, so the label is set even
        // when likeNum is null.
        if (curLikeNum.element <= 100) {
            binding.commentLayout.setLikeCommentCount(curLikeNum.element.toString(), "-1")
            //点赞数量为0的时候显示点赞
            if (curLikeNum.element == 0) {
                if (likesApproveSwitch.element == 2) {
                    binding.tvLike.text = "祈福"
                } else {
                    binding.tvLike.text = "点赞"
                }
            } else {
                binding.tvLike.text = curLikeNum.element.toString()
            }
        } else {
            binding.commentLayout.setLikeCommentCount("99+", "-1")
            binding.tvLike.text = "99+"
        }
    }
}
