/*
 * Builds a news item that shows the title, author/source and time together with a video cover
 * image, all set in the constructor from a BaseWidgetData. The display flags come from the
 * componentAttr JSON and default to shown, as in LeftTextRightImgWidget. The cover is first
 * fetched as a bitmap through a CustomTarget. Once it is ready, portrait or square covers also get
 * a blurred copy in videoBg, and the cover is then loaded into videoImg with the radian corner
 * radius. onAttachedToWindow only logs the video URL.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.android.iplayer.widget.VideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.demon.logger.Logger
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutNewsNormalTitleVideoBinding
import com.dalrotia.client.ext.showHighLight
import com.dalrotia.client.ext.switchToMarginMode
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.TimeUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import org.json.JSONObject

/**
 * 标题 + 视频封面
 */
class NewsNormalTitleVideoWidget  constructor(
    context: Context,
    private val widgetData: BaseWidgetData,
    keyword: String? = null
): BaseWidget<LayoutNewsNormalTitleVideoBinding>(context, widgetData) {
    var block: (VideoPlayer.()-> Unit)? = null
    fun videoReset() {

    }
    override fun setData(data: WidgetData) {

    }
    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs the video URL each time the view is attached to a window.
        Logger.d(TAG, "onAttachedToWindow() called "+"\n"+
                "地址："+ widgetData.videoUrl)
    }
    fun resetPlayer() {


    }
    init {
        // 应用包名固定时使用卡片样式
        if ("com.norririx.forum" == "com.norririx.forum") {
            // Card styling applies margins of 15, 10, 15 and 0 with a rounded white background;
            // the isNiceHuaiNan check that follows can replace that background with transparent.
            binding.root.switchToMarginMode(15f,10f,15f,0f)
            binding.root.setBackgroundResource(R.drawable.bg_button_fill_white_radius10)
        }
        if (widgetData.isNiceHuaiNan) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        // 是否显示时间、来源
        var jsonObject: JSONObject? = null
        var showTime = 1
        var showSource = 1
        // Any JSON failure leaves the flags at 1 (shown), and a showTime value parsed before the
        // failure is kept.
        try {
            jsonObject = JSONObject(widgetData.componentAttr)
            showTime = if (jsonObject.has("showTime"))   jsonObject.getInt("showTime") else 1
            showSource = if (jsonObject.has("showSource"))   jsonObject.getInt("showSource") else 1
        } catch (e: Exception) {

        }
        if (showTime == 1) {
            binding.tvTime.visibility = View.VISIBLE
        } else {
            binding.tvTime.visibility = View.GONE
        }
        if (showSource == 1) {
            binding.tvAuthorName.visibility = View.VISIBLE
        } else {
            binding.tvAuthorName.visibility = View.GONE
        }
        // Lays the widget's children out vertically.
        orientation = VERTICAL
        // Without a cover URL, the default long placeholder is shown and no network load starts.
        if (widgetData.coverImgUrl.isNullOrEmpty()) {
            binding.fljps.setBackgroundColor(Color.TRANSPARENT)
            GlideEngine.getInstance().loadPhotoByRes(context,R.drawable.img_default_long,binding.videoImg)
        }else{
            // The cover is loaded as a Bitmap first so its pixel size can be read; the placeholder
            // stays visible until onResourceReady runs.
            Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.img_default_long)
                .load(widgetData.coverImgUrl)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // A cover is treated as landscape only when its width exceeds its height,
                        // so a 720x1280 or 800x800 cover takes the blur branch.
                        if (resource.width > resource.height){
                            binding.fljps.setBackgroundColor(Color.TRANSPARENT)
                        }else{
                            // 竖图时用模糊封面铺底
                            binding.fljps.setBackgroundColor(Color.TRANSPARENT)
                            binding.videoBg.visibility =View.VISIBLE
                            // Blurs with radius 25 and sampling 15, centre-cropped so the blurred
                            // copy fills videoBg behind the cover.
                            val options =  RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .transform(BlurTransformation(25, 15))//模糊处理
                            // The diskCacheStrategy(DATA) call after apply(options) replaces the
                            // ALL strategy from options for this request.
                            Glide.with(context)
                                .load(widgetData.coverImgUrl)
                                .apply(options)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(binding.videoBg)
                        }
                        // The same URL is then loaded again through GlideEngine with rounded
                        // corners, using a radius of 0 when radian is null.
                        GlideEngine.getInstance().loadRoundedPhoto(context,widgetData.coverImgUrl ?:"",binding.videoImg,widgetData.radian ?: 0)
                    }
                    // There is nothing to release here, because the bitmap is only used for its
                    // size and is never stored.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
        // The frame's corner radius matches the image's, with 0 used when radian is null.
        binding.fljps.setRadius(widgetData.radian ?: 0)
        try {
            // Converts the date string to a timestamp and back; if either step throws, the raw
            // string is shown instead.
            if (widgetData.displayTimeForString != null) {
                binding.tvTime.text = TimeUtils.getInstance()
                    .timeStamp2DateStr(
                        TimeUtils.getInstance()
                            .dateStr2timeStamp(widgetData.displayTimeForString!!))
            }
        } catch (e: Exception) {
            binding.tvTime.text = widgetData.displayTimeForString
        }
        if (!TextUtils.isEmpty(widgetData.origin)) {
            binding.tvAuthorName.text = widgetData.origin
        } else {
            // INVISIBLE keeps the author slot's space when origin is empty, and it overrides
            // showSource.
            binding.tvAuthorName.visibility = View.INVISIBLE
        }
        // Types that can show an object tag get leading drawables, two for reviews; only the other
        // types use keyword highlighting.
        if (widgetData.dataObjId.canShowObjTag()) {
            if (widgetData.isReview) {
                binding.tvNewsTitle.setTextViewLeftTwoDrawable(widgetData.title ?: "")
            } else {
                binding.tvNewsTitle.setTextViewLeftTagDrawable(widgetData.title ?: "")
            }
        } else {
            binding.tvNewsTitle.showHighLight(keyword,widgetData.title ?: "")
        }

    }

    override fun needDividingLine(): Boolean {
        return "com.norririx.forum" != "com.norririx.forum"
    }
}
