/*
 * Backs a ViewPager with one FIT_CENTER ImageView per ImgItem, built when the pager asks for a
 * page and removed when the pager lets it go. instantiateItem returns the view itself as the page
 * key, so isViewFromObject compares by identity and destroyItem casts that key back to a View.
 */
package com.dalrotia.client.ui.widgets.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.brineno.guanhuaiclient.entity.ImgItem
import com.dalrotia.client.other.GlideEngine

/**
 * The pages of a picture set: one picture per item of imgList.
 */
class MoreImageAdapter(private val context: Context, private val imgList: List<ImgItem>) : PagerAdapter() {

    override fun getCount(): Int = imgList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideEngine.getInstance().loadPhoto(context, imgList[position].imgUrl, imageView)
        // The page fills the pager in both directions, so FIT_CENTER shows the whole picture
        // inside it with room left over on one side when the shapes differ.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
