package com.dalrotia.client.ui

import android.content.Context
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.ui.widgets.BaseWidget
import com.dalrotia.client.ui.widgets.DataObjectId
import com.dalrotia.client.ui.widgets.FdWeatherWidget
import com.dalrotia.client.ui.widgets.FunctionMenuLeftOneRightTwoWidget
import com.dalrotia.client.ui.widgets.LeftTextRightImgWidget
import com.dalrotia.client.ui.widgets.NewsNormalTitleVideoWidget
import com.dalrotia.client.ui.widgets.NewsNormalTitleWidget
import com.dalrotia.client.ui.widgets.NewsPicWidget
import com.dalrotia.client.ui.widgets.NewsPureImageWidget
import com.dalrotia.client.ui.widgets.OneNewsLiveOnePicWidget
import com.dalrotia.client.ui.widgets.TopNotificationNewWidget
import com.dalrotia.client.ui.widgets.TwoNewsOneRowWidget
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget

/**
 * Picks the widget for a row from the row's own data. A section row (sectionType) is drawn as its
 * section: S1 carousel, S2 notices, S3 function menu, S5 picture, S6 two news per row, S7 weather;
 * S4 only sets the cover type of the news rows after it (TabFragment) and draws nothing. A news row
 * (no sectionType) is drawn by its kind and cover type: a live broadcast as a live card, a video
 * with its cover, cover type 3 as text with a picture on the right, 1 and 6 as a picture, any
 * other as a title.
 */
object UiWidgetFactory {
    const val SECTION_CAROUSEL = "S1"
    const val SECTION_NOTICE = "S2"
    const val SECTION_FUNCTION_MENU = "S3"
    const val SECTION_NEWS_LIST = "S4"
    const val SECTION_PICTURE = "S5"
    const val SECTION_TWO_PER_ROW = "S6"
    const val SECTION_WEATHER = "S7"

    @JvmStatic
    @JvmOverloads
    fun getUiWidget(context: Context, data: BaseWidgetData, third: Any?, keyword: String? = null): BaseWidget<*>? {
        return when (data.sectionType) {
            SECTION_CAROUSEL -> NormalBannerWidget(context, data)
            SECTION_NOTICE -> TopNotificationNewWidget(context, data)
            SECTION_FUNCTION_MENU -> FunctionMenuLeftOneRightTwoWidget(context, data)
            SECTION_PICTURE -> NewsPureImageWidget(context, data, keyword)
            SECTION_TWO_PER_ROW -> TwoNewsOneRowWidget(context, data)
            SECTION_WEATHER -> FdWeatherWidget(context, data)
            null -> newsWidget(context, data, keyword)
            else -> null
        }
    }

    private fun newsWidget(context: Context, data: BaseWidgetData, keyword: String?): BaseWidget<*> = when {
        data.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value || data.dataObjId == DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY_2.value ->
            OneNewsLiveOnePicWidget(context, data, keyword)
        data.dataObjId == DataObjectId.TYPE_VIDEO.value -> NewsNormalTitleVideoWidget(context, data, keyword)
        data.coverType == "3" -> LeftTextRightImgWidget(context, data, keyword)
        data.coverType == "1" || data.coverType == "6" -> NewsPicWidget(context, data, keyword)
        else -> NewsNormalTitleWidget(context, data, keyword)
    }
}
