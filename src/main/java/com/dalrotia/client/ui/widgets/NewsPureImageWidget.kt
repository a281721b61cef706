/*
 * Shows a single topic picture from modelImg, loaded with rounded corners when radian is positive
 * and plain otherwise, with everything done in the constructor.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.LayoutTopicPurePicBinding
import com.dalrotia.client.ext.switchToMarginMode
import com.dalrotia.client.other.GlideEngine

class NewsPureImageWidget(context: Context, val data: BaseWidgetData, keyword: String? = null) : BaseWidget<LayoutTopicPurePicBinding>(context, data) {

    init {
        if ("com.norririx.forum" == "com.norririx.forum") {
            switchToMarginMode(binding.root,15F,0F,15F,0F)
        }
        if (data.isNiceHuaiNan) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        val radian = data.radian
        val modelImg = data.modelImg
        // A null or zero radian, for example, takes the plain load, which passes modelImg through
        // even when it is null.
        if (radian != null && radian > 0) {
            GlideEngine.getInstance().loadRoundedPhoto(context, modelImg ?: "", binding.ivPic, radian)
        } else {
            GlideEngine.getInstance().loadPhoto(context, modelImg, binding.ivPic)
        }
    }

    override fun needDividingLine(): Boolean {
        // This widget never requests a dividing line.
        return false
    }

    override fun setData(data: WidgetData) {
    }
}
