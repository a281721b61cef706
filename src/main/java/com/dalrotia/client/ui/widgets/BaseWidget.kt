package com.dalrotia.client.ui.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.R
import java.lang.reflect.ParameterizedType

/**
 * A row of a channel list drawn from one BaseWidgetData: the ViewBinding VB that the subclass
 * names is inflated into this vertical LinearLayout, and the subclass binds the data in its init.
 */
abstract class BaseWidget<VB : ViewBinding>(context: Context, private val widgetBaseData: BaseWidgetData) :
    LinearLayout(context) {
    val TAG: String = javaClass.simpleName
    val binding: VB

    init {
        orientation = VERTICAL
        binding = inflateBinding()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val vb = superType.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                if (vb != null) {
                    return (vb as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, LayoutInflater.from(context), this, true) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("No ViewBinding type argument on $javaClass")
    }

    abstract fun setData(data: WidgetData)

    /** Whether the list draws a dividing line under this row. */
    open fun needDividingLine(): Boolean = true

    /** Whether a content kind has a tag drawn before its title (video, picture set, audio, topic, live). */
    fun canShowObjTag(dataObjId: Int?): Boolean = objTag(dataObjId) != null

    @JvmName("canShowObjTagOf")
    fun Int?.canShowObjTag(): Boolean = canShowObjTag(this)

    /** The title with the content kind's tag before it. */
    fun setTextViewLeftTagDrawable(textView: TextView, title: String) {
        textView.text = tagged(title, listOfNotNull(objTag(widgetBaseData.dataObjId)))
    }

    @JvmName("setTextViewLeftTagDrawableOf")
    fun TextView.setTextViewLeftTagDrawable(title: String) = setTextViewLeftTagDrawable(this, title)

    /** The title with two tags before it: the review tag and the content kind's tag. */
    fun setTextViewLeftTwoDrawable(textView: TextView, title: String) {
        textView.text = tagged(title, listOfNotNull(context.getString(R.string.widget_tag_review), objTag(widgetBaseData.dataObjId)))
    }

    @JvmName("setTextViewLeftTwoDrawableOf")
    fun TextView.setTextViewLeftTwoDrawable(title: String) = setTextViewLeftTwoDrawable(this, title)

    private fun objTag(dataObjId: Int?): String? = when (dataObjId) {
        DataObjectId.TYPE_VIDEO.value -> context.getString(R.string.widget_tag_video)
        DataObjectId.TYPE_PIC_SET.value -> context.getString(R.string.widget_tag_pic_set)
        DataObjectId.TYPE_AUDIO.value -> context.getString(R.string.widget_tag_audio)
        DataObjectId.TYPE_TOPIC.value -> context.getString(R.string.widget_tag_topic)
        DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value, DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY_2.value -> context.getString(R.string.widget_tag_live)
        else -> null
    }

    private fun tagged(title: String, tags: List<String>): CharSequence {
        val text = SpannableStringBuilder()
        for (tag in tags) {
            val start = text.length
            text.append(' ').append(tag).append(' ')
            text.setSpan(BackgroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(Color.WHITE), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(' ')
        }
        return text.append(title)
    }
}
