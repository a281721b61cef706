package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.brineno.guanhuaiclient.entity.SelectImageEntity

/**
 * A row's picture picker: keeps at most maxCount images and tells its listener when the choice
 * changes, when images are picked (local paths and their upload urls) and when one is removed.
 */
class SelectImageLayoutNoUCropNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var maxCount = 9
    private var listener: OnImageSelectListener? = null

    fun setMaxCount(count: Int) {
        maxCount = count
    }

    fun setOnImageSelectListener(listener: OnImageSelectListener) {
        this.listener = listener
    }

    interface OnImageSelectListener {
        fun onSelectionChanged(count: Int)
        fun onImageSelected(paths: List<String>, urls: List<String>)
        fun onItemRemoved(position: Int, item: SelectImageEntity)
    }
}
