/*
 * Builds a picture carousel inside the widget's binding. An inline PagerAdapter makes one
 * CENTER_CROP ImageView per carousel item, and a page-change listener keeps tvTitle in step with
 * the selected page. items is read once from the widget data, so the pages and the title lookup
 * share one list. onMeasure resizes the pager from carouselSize before the normal measure runs,
 * and onDestroy detaches the adapter.
 */
package com.dalrotia.client.ui.widgets.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CmsPlateCarousel
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.LayoutNormalBannerWidgetBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.widgets.BaseWidget

/**
 * A carousel: one page per picture of the section (cmsPlateCarouselList), the current picture's
 * title below; a tap on a picture with a link opens it in the in-app web page.
 */
class NormalBannerWidget(context: Context, private val data: BaseWidgetData) :
    BaseWidget<LayoutNormalBannerWidgetBinding>(context, data) {
    /**
     * A null list gives an empty carousel, and its title then stays null.
     */
    private val items: List<CmsPlateCarousel> = data.cmsPlateCarouselList ?: emptyList()

    init {
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            override fun isViewFromObject(view: View, any: Any) = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = items[position]
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideEngine.getInstance().loadPhoto(container.context, item.carouselIcon, image)
                image.setOnClickListener {
                    // The link is checked when the picture is tapped; an item with a null or empty
                    // link ignores the tap.
                    if (!item.carouselLink.isNullOrEmpty()) {
                        ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                            .withString("title", item.carouselTitle)
                            .withString("linkUrl", item.carouselLink)
                            .navigation()
                    }
                }
                // Added with default layout params, unlike the picture-set adapter, which asks for
                // MATCH_PARENT.
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTitle(position)
        })
        // The pager starts on page 0 and the listener reports only later selections, so the first
        // title is set here.
        showTitle(0)
    }

    private fun showTitle(position: Int) {
        binding.tvTitle.text = items.getOrNull(position)?.carouselTitle
    }

    /** A shop's or product's carousel takes the height of its ratio at the given width. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // carouselSize is read as "w:h", and parts that are not numbers are dropped. For example,
        // "16:9" gives [16, 9], while "16:x" gives a single number, so no resize happens.
        val ratio = data.carouselSize?.split(":")?.mapNotNull { it.toFloatOrNull() }
        // The height is width × h ÷ w. For example, a 1080 px width at 16:9 gives 1080 × 9 / 16 =
        // 607.5, which is truncated to 607.
        if (ratio?.size == 2) binding.viewPager.layoutParams.height = (MeasureSpec.getSize(widthMeasureSpec) * ratio[1] / ratio[0]).toInt()
        // The pager's layout params are changed before the parent measure runs, so the new height
        // counts in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** The carousel plays no video: nothing to pause. */
    fun videoPause() {
    }

    fun onDestroy() {
        // Setting a null adapter makes the pager destroy its current pages through destroyItem.
        binding.viewPager.adapter = null
    }

    override fun needDividingLine(): Boolean = false

    override fun setData(data: WidgetData) {
    }
}
