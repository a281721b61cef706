/*
 * Items and child tiles stay in step: each pick adds one entity and one tile, and each delete mark
 * removes both. The add tile stays the last child, and refresh hides it once the count reaches
 * maxCount, then reports the new count to the listener.
 */
package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.brineno.guanhuaiclient.entity.SelectImageEntity
import com.dalrotia.client.R
import com.dalrotia.client.util.GetFilePathFromUri

/**
 * A row's picture picker: keeps at most maxCount images and tells its listener when the choice
 * changes, when images are picked (local paths and their upload urls) and when one is removed.
 * The add tile opens the system's image picker; each picked image shows with a delete mark.
 */
class SelectImageLayoutNoUCropNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var maxCount = 9
    private var listener: OnImageSelectListener? = null
    private val items = mutableListOf<SelectImageEntity>()
    private val addView = ImageView(context).apply {
        setImageResource(R.drawable.province_add)
        contentDescription = "添加图片"
        setOnClickListener { pick() }
    }

    init {
        orientation = HORIZONTAL
        addView(addView)
    }

    /**
     * The new limit takes effect at the next add or removal, when refresh runs; tiles already
     * shown stay.
     */
    fun setMaxCount(count: Int) {
        maxCount = count
    }

    fun setOnImageSelectListener(listener: OnImageSelectListener) {
        this.listener = listener
    }

    private fun pick() {
        // Picking needs the view's context to be a ComponentActivity, whose result registry
        // receives the pick; in any other context the tap does nothing.
        val activity = context as? ComponentActivity ?: return
        activity.activityResultRegistry.register("select_image_$id", ActivityResultContracts.GetContent()) { uri ->
            val path = uri?.let { GetFilePathFromUri.getFileAbsolutePath(context, it) } ?: return@register
            add(SelectImageEntity(SelectImageEntity.TYPE_IMG, path))
            listener?.onImageSelected(listOf(path), emptyList())
        }.launch("image/*")
    }

    private fun add(item: SelectImageEntity) {
        items.add(item)
        val tile = FrameLayout(context)
        tile.addView(ImageView(context).apply { setImageURI(android.net.Uri.fromFile(java.io.File(item.path!!))) }, 160, 160)
        tile.addView(ImageView(context).apply {
            setImageResource(R.drawable.cb_x)
            contentDescription = "删除"
            setOnClickListener {
                // The index is looked up at tap time because earlier removals shift positions:
                // with images A, B, C, deleting A and then C reports position 1 for C.
                val position = items.indexOf(item)
                items.removeAt(position)
                removeView(tile)
                refresh()
                listener?.onItemRemoved(position, item)
            }
        }, 40, 40)
        // Inserting at childCount - 1 puts the new tile just before the add tile, which keeps the
        // add tile last.
        addView(tile, childCount - 1)
        refresh()
    }

    private fun refresh() {
        addView.visibility = if (items.size < maxCount) View.VISIBLE else View.GONE
        listener?.onSelectionChanged(items.size)
    }

    interface OnImageSelectListener {
        fun onSelectionChanged(count: Int)
        fun onImageSelected(paths: List<String>, urls: List<String>)
        fun onItemRemoved(position: Int, item: SelectImageEntity)
    }
}
