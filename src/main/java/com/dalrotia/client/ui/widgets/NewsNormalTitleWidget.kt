/*
 * Builds a news list item showing a title, a time, a source name and a pinned label, all set once
 * in the constructor from a BaseWidgetData. The componentAttr JSON decides whether the time and
 * source show. topSort decides the pinned label. The title gets either tag drawables or keyword
 * highlighting, and setData does nothing, so later data never reaches the view.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import com.dalrotia.client.databinding.LayoutNewsNormalTitleBinding
import com.dalrotia.client.ext.showHighLight
import com.dalrotia.client.ext.switchToMarginMode
import com.dalrotia.client.util.TimeUtils

import org.json.JSONObject

class NewsNormalTitleWidget(context: Context, private val data: BaseWidgetData, keyword: String? = null) : BaseWidget<LayoutNewsNormalTitleBinding>(context, data) {
    private var setToTop = false

    init {
        // The two literals are equal, so this block always runs and gives the root margins and a
        // white rounded background.
        if ("com.norririx.forum" == "com.norririx.forum") {
            switchToMarginMode(binding.root,15F,10F,15F,0F)
            binding.root.setBackgroundResource(R.drawable.bg_button_fill_white_radius10)
        }
        // This runs after the white background is set, so the transparent colour replaces it for
        // these items.
        if (data.isNiceHuaiNan) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        // Both flags default to 1, and only the exact value 1 shows a view, so a value of 0 or 2
        // in the attributes hides it.
        var showTime = 1
        var showSource = 1
        try {
            val json = JSONObject(data.componentAttr)
            val hasShowTime = json.has("showTime")
            showTime = if (hasShowTime) json.getInt("showTime") else 1
            val hasShowSource = json.has("showSource")
            showSource = if (hasShowSource) json.getInt("showSource") else 1
        } catch (exception: Exception) {
            // unparsable attributes keep the source visible
        }
        if (showTime == 1) {
            binding.tvTime.visibility = View.VISIBLE
        } else {
            binding.tvTime.visibility = View.GONE
        }
        if (showSource == 1) {
            binding.tvName.visibility = View.VISIBLE
        } else {
            binding.tvName.visibility = View.GONE
        }
        // A null or non-positive topSort such as 0 leaves the item unpinned, while 3 shows the
        // pinned label.
        setToTop = data.topSort != null && (data.topSort ?: 0) > 0
        orientation = LinearLayout.VERTICAL

        binding.tvSetTop.visibility = if (!setToTop) View.GONE else View.VISIBLE
        try {
            if (data.displayTimeForString != null) {
                // The display string is parsed to a timestamp and formatted back. If either step
                // throws, the catch shows the raw string instead.
                binding.tvTime.text = TimeUtils.getInstance().timeStamp2DateStr(TimeUtils.getInstance().dateStr2timeStamp(data.displayTimeForString!!))
            }
        } catch (e: Exception) {
            binding.tvTime.text = data.displayTimeForString
        }
        // An empty origin hides the source even when showSource is 1.
        if (!TextUtils.isEmpty(data.origin)) {
            binding.tvName.text = data.origin
        } else {
            binding.tvName.visibility = View.GONE
        }
        // Keyword highlighting applies only when no object tag is drawn.
        if (canShowObjTag(data.dataObjId)) {
            if (data.isReview) {
                setTextViewLeftTwoDrawable(binding.tvNewsTitle, data.title ?: "")
            } else {
                setTextViewLeftTagDrawable(binding.tvNewsTitle, data.title ?: "")
            }
        } else {
            binding.tvNewsTitle.showHighLight(keyword, data.title ?: "")
        }
    }

    override fun needDividingLine(): Boolean {
        return !("com.norririx.forum" == "com.norririx.forum")
    }

    override fun setData(data: WidgetData) {
    }
}
