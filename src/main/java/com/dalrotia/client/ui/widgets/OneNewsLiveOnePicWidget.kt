/*
 * Builds a card for one live-broadcast item, doing all view binding once in init from the
 * constructor's widgetData, while setData leaves the views untouched. It loads a cover image,
 * highlights the keyword in the title and maps the live status to a label and to watch-count
 * visibility. A click routes through ARouter either to an external-link page or to the live
 * details page. For one specific application ID it also shows a start time, normalised by
 * formatTimeIfNeeded.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.BuildConfig
import com.dalrotia.client.databinding.LayoutLiveTitleOnePicBinding
import com.dalrotia.client.ext.showHighLight
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsPresenter.LiveState.LIVE_END
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsPresenter.LiveState.LIVE_PREVIEW
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsPresenter.LiveState.LIVE_REPLAY
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsPresenter.LiveState.LIVE_START

import java.text.SimpleDateFormat
import java.util.Locale

class OneNewsLiveOnePicWidget(context: Context, private val widgetData: BaseWidgetData,
                              keyword: String? = null): BaseWidget<LayoutLiveTitleOnePicBinding>(context, widgetData) {
    override fun setData(data: WidgetData) {

    }

    override fun needDividingLine(): Boolean {
        return false
    }

    init {
        // A null radian gives square corners (radius 0).
        binding.fljps.radius = widgetData.radian ?: 0
        var url: String? = null
        // The cover image wins over the share image; if both are null, an empty string is passed
        // to the image loader.
        if (widgetData.coverImgUrl != null) {
            url = widgetData.coverImgUrl
        } else if (widgetData.shareOfficialImage != null) {
            url = widgetData.shareOfficialImage
        }
        GlideEngine.getInstance().loadPhoto(context, url?:"", binding.ivPic)
        // A video item with a non-empty videoUrl hides the picture.
        binding.ivPic.visibility = if (widgetData.dataObjId == DataObjectId.TYPE_VIDEO.value && !TextUtils.isEmpty(widgetData.videoUrl)) View.GONE else View.VISIBLE
        showHighLight(binding.tvNewsTitle, keyword, widgetData.title ?: "")

        // The count text is always filled in, but only the status branches below switch it to
        // visible.
        binding.watchNum.text = "${widgetData.viewNum}人观看"
        // A status matching none of the four states leaves the label as the layout defines it.
        if (widgetData.status == LIVE_PREVIEW.value) {
            binding.liveState.text = " 未直播"
        } else if (widgetData.status == LIVE_START.value) {
            binding.liveState.text = " 直播中"
            binding.watchNum.visibility = View.VISIBLE
        } else if (widgetData.status == LIVE_END.value) {
            binding.liveState.text = " 已结束"
            if (BuildConfig.APPLICATION_ID == "com.norririx.forum") {
                binding.watchNum.visibility = View.VISIBLE
            }
        } else if (widgetData.status == LIVE_REPLAY.value) {
            binding.liveState.text = " 回看"
            if (BuildConfig.APPLICATION_ID == "com.norririx.forum") {
                binding.watchNum.visibility = View.VISIBLE
            }
        }

        binding.root.setOnClickListener {
            // The literal text "null" counts as no link, so such an item opens the live details
            // page instead.
            if (!widgetData.link.isNullOrEmpty() && widgetData.link != "null") {
                ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity").withString("title",widgetData.title).withString("linkUrl",widgetData.link).navigation()
            } else {
                ARouter.getInstance().build("/MODULE_LIVE/OneNewsLiveDetailsActivity").withString("liveId", widgetData.liveId.toString()).navigation()
            }
        }

        // Only this application ID shows the start-time row.
        if (BuildConfig.APPLICATION_ID == "com.norririx.forum") {
            binding.startTimeLayout.visibility = View.VISIBLE
            binding.liveStartTime.text = formatTimeIfNeeded(widgetData.startTime)
        }
    }
    /**
     * Null or blank input is returned as is, and so is a value already in hyphen form. A
     * slash-separated value is parsed and rewritten with hyphens, keeping the time. Anything that
     * fails to parse is also returned unchanged, because the catch hands back the input.
     */
    private fun formatTimeIfNeeded(timeStr: String?): String? {
        if (timeStr.isNullOrBlank()) return timeStr
        // 判断是否已经是目标格式（“yyyy-MM-dd HH:mm:ss”）
        val targetPattern = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
        if (targetPattern.matches(timeStr)) return timeStr
        // 尝试转换格式（"yyyy/MM/dd HH:mm:ss"转"yyyy-MM-dd HH:mm:ss"）
        return try {
            val sourceFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            val targetFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sourceFormat.parse(timeStr)!!
            targetFormat.format(date)
        } catch (e: Exception) {
            timeStr // 转换失败则返回原始值
        }
    }
}
