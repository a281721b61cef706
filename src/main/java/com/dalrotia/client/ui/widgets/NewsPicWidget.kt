/*
 * Builds a news item that shows one picture, with the image field chosen by the data's object id.
 * Picture sets use coverImg, topics use modelImg, and every other type uses coverImgUrl. A
 * positive radian loads the image with rounded corners through GlideEngine, and any other value
 * loads it plain. All work happens in the constructor, and setData does nothing.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutNewsPicBinding
import com.dalrotia.client.ext.switchToMarginMode
import com.dalrotia.client.other.GlideEngine

class NewsPicWidget(context: Context, private val data: BaseWidgetData, keyword: String? = null) : BaseWidget<LayoutNewsPicBinding>(context, data) {

    init {
        // The literals are equal, so every item gets margins and a white rounded background, which
        // the transparent colour then replaces for isNiceHuaiNan data.
        if ("com.norririx.forum" == "com.norririx.forum") {
            switchToMarginMode(binding.root,15F,10F,15F,0F)
            binding.root.setBackgroundResource(R.drawable.bg_button_fill_white_radius10)
        }
        if (data.isNiceHuaiNan) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        val radian = data.radian

        if (data.dataObjId != null && data.dataObjId == DataObjectId.TYPE_PIC_SET.value) {
            val coverImg = data.coverImg
            // A null or empty coverImg skips loading entirely, so the picture view keeps whatever
            // the layout gives it.
            if (!coverImg.isNullOrEmpty()) {
                if (radian!= null && radian > 0) {
                    GlideEngine.getInstance().loadRoundedPhoto(context, coverImg ?: "", binding.pic,radian)
                } else {
                    GlideEngine.getInstance().loadPhoto(context, coverImg ?: "", binding.pic)
                }
            }
        } else if (data.dataObjId != null && data.dataObjId == DataObjectId.TYPE_TOPIC.value) {
            if (radian != null && radian > 0) {
                GlideEngine.getInstance().loadRoundedPhoto(context, data.modelImg ?: "", binding.pic, radian)
            } else {
                GlideEngine.getInstance().loadPhoto(context, data.modelImg ?: "", binding.pic)
            }
        } else {
            if (radian != null && radian > 0) {
                GlideEngine.getInstance().loadRoundedPhoto(context, data.coverImgUrl ?: "", binding.pic, radian)
            } else {
                GlideEngine.getInstance().loadPhoto(context, data.coverImgUrl, binding.pic)
            }
        }
    }

    override fun needDividingLine(): Boolean {
        // The literals are equal, so this returns false and no dividing line is requested.
        return !("com.norririx.forum" == "com.norririx.forum")
    }

    override fun setData(data: WidgetData) {
    }
}
