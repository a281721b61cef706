package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.brineno.guanhuaiclient.entity.SelectImageEntity

/**
 * A form's picture picker: holds the images chosen so far (dataImgVideo), at most maxCount of
 * them, of the given media type (0 pictures).
 */
class SelectImageLayoutNoUCrop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var dataImgVideo: ArrayList<SelectImageEntity> = arrayListOf()
    private var maxCount = 9
    private var type = 0

    fun setMaxCount(count: Int) {
        maxCount = count
    }

    fun setType(type: Int) {
        this.type = type
    }
}
