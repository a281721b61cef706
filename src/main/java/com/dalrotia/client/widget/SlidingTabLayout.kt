/*
 * Titles are TextViews in one horizontal strip inside the scroll view, and currentTab is the one
 * selected index that colours them and places the drawn indicator. A tap moves the ViewPager; the
 * pager's page-selected callback then sets currentTab, whose setter recolours, redraws and scrolls
 * the title toward the centre. setViewPager must run first, since the strip starts empty and no
 * index is in range.
 */
package com.dalrotia.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * The home tab's channel strip: one title per page of a ViewPager, the current one in the
 * selected colour over an indicator line; a tap, or setting currentTab, selects its page. With
 * the animated state on (setAniState) the current title gets a filled pill instead of the line.
 */
class SlidingTabLayout(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private val strip = LinearLayout(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    private var selectColor = Color.parseColor("#C8102E")
    private var unselectColor = Color.parseColor("#333333")
    /**
     * The indicator starts in the selected text colour but is its own value afterwards:
     * setTextSelectColor leaves it unchanged.
     */
    private var indicatorColor = selectColor
    private var indicatorHeight = 2 * resources.displayMetrics.density
    private var underlineHeight = 0f
    private var aniState = false
    private var aniColor = Color.parseColor("#FDECEE")

    init {
        isHorizontalScrollBarEnabled = false
        // A ViewGroup skips onDraw unless this is cleared, and onDraw paints the indicator, pill
        // and underline.
        setWillNotDraw(false)
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    var currentTab: Int = 0
        set(value) {
            // Indexes outside the titles are ignored, so the selection stays where it was.
            if (value !in 0 until strip.childCount) return
            field = value
            // Moving the pager only when it differs stops a loop: the pager's onPageSelected sets
            // currentTab back, and that second pass finds them equal.
            if (viewPager?.currentItem != value) viewPager?.currentItem = value
            updateTitles()
            // Centres the title: a title at left 300 and 100 wide in a 360-wide view asks for 300
            // - 130 = 170, which the scroll view clamps to its range.
            strip.getChildAt(value)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        }

    fun setViewPager(pager: ViewPager, titles: Array<String>, fragments: ArrayList<Fragment>, manager: FragmentManager) {
        viewPager = pager
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves only the shown page's fragment resumed;
        // titles are read at the fragments' positions, so titles must be at least as long as
        // fragments.
        pager.adapter = object : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        strip.removeAllViews()
        titles.forEachIndexed { index, title ->
            strip.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(dp(12), 0, dp(12), 0)
                setOnClickListener {
                    // The listener hears of the tap before the pager moves, while currentTab still
                    // holds the old index; tapping the current title gives onTabReselect and no
                    // page change.
                    if (currentTab == index) listener?.onTabReselect(index) else listener?.onTabSelect(index)
                    pager.currentItem = index
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTab = position
            }
        })
        currentTab = pager.currentItem
    }

    /**
     * Throws for an index outside the titles, as the missing child cannot be cast.
     */
    fun getTitleView(index: Int): TextView = strip.getChildAt(index) as TextView

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    fun setTextSelectColor(color: Int) {
        selectColor = color
        updateTitles()
    }

    fun setTextUnselectColor(color: Int) {
        unselectColor = color
        updateTitles()
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        invalidate()
    }

    fun setIndicatorHeight(height: Float) {
        indicatorHeight = height * resources.displayMetrics.density
        invalidate()
    }

    fun setUnderlineHeight(height: Float) {
        underlineHeight = height * resources.displayMetrics.density
        invalidate()
    }

    fun setAniState(on: Boolean) {
        aniState = on
        invalidate()
    }

    /** The animated state with the pill in [color] (a "#RRGGBB" text); an empty colour keeps the last. */
    fun setAniStateAndColor(on: Boolean, color: String?) {
        if (!color.isNullOrEmpty()) aniColor = Color.parseColor(color)
        setAniState(on)
    }

    private fun updateTitles() {
        for (i in 0 until strip.childCount) getTitleView(i).setTextColor(if (i == currentTab) selectColor else unselectColor)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before titles exist; the strip's child coordinates are used, so the
        // marks move with the scroll.
        val tab = strip.getChildAt(currentTab) ?: return
        if (underlineHeight > 0) {
            paint.color = unselectColor
            canvas.drawRect(0f, height - underlineHeight, strip.width.toFloat(), height.toFloat(), paint)
        }
        if (aniState) {
            paint.color = aniColor
            // A pill inset a fifth of the height top and bottom: height 50 gives a pill from 10 to
            // 40.
            val inset = height / 5f
            canvas.drawRoundRect(tab.left.toFloat(), inset, tab.right.toFloat(), height - inset, height / 2f, height / 2f, paint)
        } else if (indicatorHeight > 0) {
            paint.color = indicatorColor
            // The line covers the middle half of the title: a title from 300 to 400 gets a line
            // from 325 to 375.
            canvas.drawRect(tab.left + tab.width / 4f, height - indicatorHeight, tab.right - tab.width / 4f, height.toFloat(), paint)
        }
    }

    /**
     * Truncates toward zero: 12 dp at density 2.625 is 31.5 px, giving 31.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
