/*
 * Binds each cell of a two-per-row news grid: click routing, a cover image chosen by content type,
 * corner radius, display time and title. It reads shared state from the owning
 * TwoNewsOneRowWidget. baseData supplies the channel and column ids that are passed to the details
 * page. data2.radian can override each item's own corner radius. Each image is requested at a
 * square size equal to half the screen width less a fixed margin.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemTwoNewsOneRowBinding
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.util.TimeUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils

class TwoNewsOneRowAdapter(
    context: Context,
    private val widget: TwoNewsOneRowWidget
) :
    BindingQuickAdapter<BaseWidgetData, ItemTwoNewsOneRowBinding>() {
    override fun convert(holder: BindingHolder<ItemTwoNewsOneRowBinding>, item: BaseWidgetData) {
        holder.itemView.setOnClickListener {
            // Items without an external link open the in-app details page with the widget's
            // channel and column ids. Items with a link open OutLinkActivity, which gets only the
            // title and the URL.
            if (item?.extLink.isNullOrEmpty()) {
                NewsDetailsPageUtil.getInstance().jumpToDetailsPage3(
                    item?.dataObjId,
                    item?.id,
                    item?.contId,
                    item?.modelType,
                    widget.baseData?.channelId,
                    widget.baseData?.columnId
                )
            } else {
                ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                    .withString("title", item?.title.toString())
                    .withString("linkUrl", item?.extLink)
                    .navigation()
            }
        }
        // The image source depends on the content type. Article, picture set, video and audio use
        // the cover fields according to coverType, topics use modelImg, and every other type uses
        // coverImgUrl.
        val fixTimeDataObjId = item?.dataObjId
        val isArticle = fixTimeDataObjId == DataObjectId.TYPE_ARTICLE.value
        var isAtlas = fixTimeDataObjId == DataObjectId.TYPE_PIC_SET.value
        var isVideo = fixTimeDataObjId == DataObjectId.TYPE_VIDEO.value
        val isAudio = fixTimeDataObjId == DataObjectId.TYPE_AUDIO.value
        val isSpecial = fixTimeDataObjId == DataObjectId.TYPE_TOPIC.value
        val url = when {
            isArticle || isAtlas || isVideo || isAudio -> {
                // Cover type "2" stores a comma-separated image list; the first one is shown
                when (item.coverType) {
                    "1", "3", "4", "6" -> item.coverImgUrl ?: ""
                    "2" -> {
                        val coverImg = item.coverImg
                        if (coverImg.isNullOrEmpty()) "" else coverImg.split(",")[0]
                    }
                    else -> ""
                }
            }
            isSpecial -> {
                item.modelImg ?: ""
            }
            else -> {
                item.coverImgUrl ?: ""
            }
        }
        // Width in px is (screen width − 40dp) / 2. For example, 1080 px less 120 px (40dp at 3x
        // density) gives 480, and override(480) requests a 480×480 image.
        val size = (ScreenUtils.getScreenSize(context)[0] - AutoSizeUtils.dp2px(
            context,
            80f / 2f
        )) * 1f / 2f
        val binding = holder.binding
        // Holders are recycled, so the previous cell's image is cleared before the new load
        // starts.
        binding.ivImage.setImageDrawable(null)
        if (url.isEmpty()) {
            Glide.with(context).load(R.drawable.img_default_long).override(size.toInt())
                .into(binding.ivImage)
        } else {
            Glide.with(context).load(url).override(size.toInt()).into(binding.ivImage)
        }

        // A positive widget-level radian applies to every cell. A null or non-positive one falls
        // back to the item's radian, or 0. For example, data2.radian 8 gives 8, while 0 uses
        // item.radian.
        if (widget.data2.radian == null) {
            binding.root.setRadius(item.radian ?: 0);
        } else {
            if (widget.data2.radian!! > 0) {
                binding.root.setRadius(widget.data2.radian!!)
            } else {
                binding.root.setRadius(item.radian ?: 0)
            }
        }

        // The time string is parsed to a timestamp and reformatted. If either step throws, the raw
        // string is shown instead. When the string is null, tvTime is not set.
        try {
            if (item.displayTimeForString != null) {
                binding.tvTime.text = TimeUtils.getInstance().timeStamp2DateStr(
                    TimeUtils.getInstance().dateStr2timeStamp(item.displayTimeForString!!)
                )
            }
        } catch (e: Exception) {
            binding.tvTime.text = item.displayTimeForString
        }
        binding.tvTopicContent.text = item.title
    }

}
