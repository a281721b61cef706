/*
 * Builds a news list item with the title, source and time on the left and a cover image on the
 * right, all set once in the constructor from a BaseWidgetData. The init block reads two display
 * flags from the componentAttr JSON and an image ratio code from the contentAttr JSON, and falls
 * back to defaults when that JSON can't be used. The image view is sized from the ratio at a fixed
 * 75dp height before GlideEngine loads the image field that matches the data object type.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ImageRatioEntity
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutWidgetLeftTextRightImgBinding
import com.dalrotia.client.ext.showHighLight
import com.dalrotia.client.ext.switchToMarginMode
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.ImageRatioHelper
import com.dalrotia.client.util.TimeUtils
import org.json.JSONObject

/**
 * 左边文字，右边图片
 */
class LeftTextRightImgWidget(context: Context, val data: BaseWidgetData, keyword: String? = null): BaseWidget<LayoutWidgetLeftTextRightImgBinding>(context, data),CommonWidget {

    /**
     * Set during init when topSort is positive; it controls whether the pinned-to-top label is
     * shown.
     */
    private var setToTop = false

    override fun setData(data: WidgetData) {

    }

    init {
        // 应用包名固定时使用卡片样式
        if ("com.norririx.forum" == "com.norririx.forum") {
            // Card styling applies margins of 15, 10, 15 and 0 with a rounded white background.
            binding.root.switchToMarginMode(15f,10f,15f,0f)
            binding.root.setBackgroundResource(R.drawable.bg_button_fill_white_radius10)
        }
        // This runs after the card background is set, so a transparent background wins for
        // isNiceHuaiNan data.
        if (data.isNiceHuaiNan) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        // 是否显示时间、来源
        val jsonObject: JSONObject?
        var showTime = 1
        var showSource = 1
        // If the JSON is empty, malformed or holds a value that isn't an integer, the exception is
        // swallowed and the flags keep their default of 1. If only showSource fails, an already
        // parsed showTime is kept.
        try {
            jsonObject = JSONObject(data.componentAttr)
            showTime = if (jsonObject.has("showTime"))   jsonObject.getInt("showTime") else 1
            showSource = if (jsonObject.has("showSource"))   jsonObject.getInt("showSource") else 1
        } catch (e: Exception) {

        }
        // Only the exact value 1 shows the view; 0, 2 or any other integer hides it.
        if (showTime == 1) {
            binding.tvTime.visibility = View.VISIBLE
        } else {
            binding.tvTime.visibility = View.GONE
        }
        if (showSource == 1) {
            binding.tvName.visibility = View.VISIBLE
        } else {
            binding.tvName.visibility = View.GONE
        }
        // A null, zero or negative topSort means the item is not pinned; for example, a topSort of
        // 3 shows tvSetTop.
        setToTop = (data.topSort != null && data.topSort!! > 0)
        binding.tvSetTop.visibility = if (setToTop) View.VISIBLE else View.GONE

        // An empty origin hides the source even when showSource is 1, but a non-empty origin never
        // re-shows a source that the flag hid.
        if (!TextUtils.isEmpty(data.origin)) {
            binding.tvName.text = data.origin
        } else {
            binding.tvName.visibility = View.GONE
        }
        // Normalises the date by converting the string to a timestamp and back. If either
        // conversion throws, the raw string is shown; if it is null, tvTime keeps its layout text.
        try {
            if (data.displayTimeForString != null) {
                binding.tvTime.text = TimeUtils.getInstance()
                    .timeStamp2DateStr(
                        TimeUtils.getInstance()
                            .dateStr2timeStamp(data.displayTimeForString!!))
            }
        } catch (e: Exception) {
            binding.tvTime.text = data.displayTimeForString
        }
        // Types that can show an object tag get a leading drawable, with two drawables for
        // reviews. Only the remaining types use keyword highlighting.
        if (data.dataObjId.canShowObjTag()) {
            if (data.isReview) {
                binding.tvNewsTitle.setTextViewLeftTwoDrawable(data.title ?: "")
            } else {
                binding.tvNewsTitle.setTextViewLeftTagDrawable(data.title ?: "")
            }
        } else {
            binding.tvNewsTitle.showHighLight(keyword,data.title ?: "")
        }
        //图片比例取 frontType，默认为 2
        var frontType = 2
        // frontType stays 2 when contentAttr is missing, unparseable or has no frontType key, and
        // isNiceHuaiNan then forces it to 1 regardless.
        try {
            val jsonObject1 = JSONObject(data.contentAttr)
            frontType =if (jsonObject1.has("frontType"))   jsonObject1.getInt("frontType") else 2
        }  catch (e: Exception) {

        }
        if (data.isNiceHuaiNan) {
            frontType=1
        }
        // The helper derives the width and height from the frontType code for a fixed 75dp height.
        // The result is written to the layout params so the image box is sized before any image
        // loads.
        val ratioEntity: ImageRatioEntity = ImageRatioHelper.getImageRatioSizeByHeight(
            frontType.toString(),
            SizeUtils.dp2px(75f)
        )
        val layoutParams = binding.ivNewsImg.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ratioEntity.width
        layoutParams.height = ratioEntity.height
        binding.ivNewsImg.layoutParams = layoutParams
        //图集显示coverImg，话题显示modelImg，其他显示coverImgUrl
        if (data.dataObjId == DataObjectId.TYPE_PIC_SET.value) {
            // For picture sets, a null or empty coverImg skips loading entirely, whereas topics
            // and other types call the loader even with an empty string.
            if (data.coverImg?.isNotEmpty() == true) {
                GlideEngine.getInstance().apply {
                    // A positive radian selects rounded loading with that radius; a null or zero
                    // radian loads the image without rounding.
                    if (data.radian != null && data.radian!! >0 ){
                        loadRoundedPhoto(context,data.coverImg ?: "",binding.ivNewsImg,data.radian!!)
                    }else{
                        loadPhoto(context,data.coverImg ?: "",binding.ivNewsImg)
                    }
                }
            }
        }else if (data.dataObjId == DataObjectId.TYPE_TOPIC.value) {
            GlideEngine.getInstance().apply {
                if (data.radian != null && data.radian!! >0 ){
                    loadRoundedPhoto(context,data.modelImg ?: "", binding.ivNewsImg,data.radian!!)
                }else{
                    loadPhoto(context, data.modelImg ?: "", binding.ivNewsImg)
                }
            }

        } else {
            GlideEngine.getInstance().apply {
                if (data.radian != null && data.radian!! >0 ){
                    loadRoundedPhoto(context,data.coverImgUrl ?: "", binding.ivNewsImg,data.radian!!)
                }else{
                    loadPhoto(context, data.coverImgUrl, binding.ivNewsImg)
                }
            }
        }
    }

    override fun needDividingLine(): Boolean {
        return "com.norririx.forum" != "com.norririx.forum"
    }
}
