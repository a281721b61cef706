/*
 * Builds a menu section with one image on the left and two on the right, taken from up to the
 * first three entries of cmsPlateFeaturesList. Everything is set once in init: the header title or
 * a hidden header, the more link, the click listeners and the icon loads. Taps go through jump,
 * which finds the entry by position and calls its jump1 with the context. setData is empty, so
 * later WidgetData does not change the section.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.LayoutFunctionMenuLeftOneRightTwoWidgetBinding
import com.dalrotia.client.ext.showMore
import com.dalrotia.client.other.GlideEngine

class FunctionMenuLeftOneRightTwoWidget(context: Context, private val data: BaseWidgetData) : BaseWidget<LayoutFunctionMenuLeftOneRightTwoWidgetBinding>(context, data) {
    /**
     * Set in init to the list size. It stays 0 when the list is null.
     */
    private var mItemCount = 0

    init {
        binding.root.setBackgroundColor(Color.TRANSPARENT)
        // The header shows only when sectionIsName is exactly "Y". Any other value, null included,
        // hides the whole header block.
        if (data.sectionIsName == "Y") {
            binding.tvTitle.text = data.sectionName
        } else {
            binding.ctlHeader.visibility = View.GONE
        }

        binding.tvMore.showMore(data.isMore)

        val cmsPlateFeaturesList = data.cmsPlateFeaturesList
        if (cmsPlateFeaturesList != null) {
            // All three listeners are set whatever the list size. jump ignores a position past the end of the list.
            binding.ivPic1.setOnClickListener { jump(0) }
            binding.ivPic2.setOnClickListener { jump(1) }
            binding.ivPic3.setOnClickListener { jump(2) }

            mItemCount = cmsPlateFeaturesList.size

            // Exactly one entry hides the right column. A count of 0 or more than 3 leaves it
            // visible.
            if (mItemCount == 1) binding.llRight.visibility = View.GONE else binding.llRight.visibility = View.VISIBLE

            // There is no else branch, so 0 entries or more than 3 load no image. A null
            // featuresIcon among the used entries throws at the !!. For 2 entries, ivPic1 and
            // ivPic2 get icons and ivPic3 stays empty.
            when (mItemCount) {
                1 -> {
                    GlideEngine.instance.loadRoundedPhoto(context, cmsPlateFeaturesList[0].featuresIcon!!, binding.ivPic1)
                }
                2 -> {
                    GlideEngine.instance.loadRoundedPhoto(context, cmsPlateFeaturesList[0].featuresIcon!!, binding.ivPic1)
                    GlideEngine.instance.loadRoundedPhoto(context, cmsPlateFeaturesList[1].featuresIcon!!, binding.ivPic2)
                }
                3 -> {
                    GlideEngine.instance.loadRoundedPhoto(context, cmsPlateFeaturesList[0].featuresIcon!!, binding.ivPic1)
                    GlideEngine.instance.loadRoundedPhoto(context, cmsPlateFeaturesList[1].featuresIcon!!, binding.ivPic2)
                    GlideEngine.instance.loadRoundedPhoto(context, cmsPlateFeaturesList[2].featuresIcon!!, binding.ivPic3)
                }
            }
        }
    }

    /**
     * getOrNull gives null for a position outside the list, so jump1 is skipped. A null list also
     * does nothing.
     */
    private fun jump(pos: Int = 0) {
        data.cmsPlateFeaturesList?.let {
            it.getOrNull(pos)?.jump1(context)
        }
    }

    /**
     * Always false for this section, whatever BaseWidget would otherwise return.
     */
    override fun needDividingLine(): Boolean {
        return false
    }

    override fun setData(data: WidgetData) {

    }
}
