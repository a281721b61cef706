/*
 * Robolectric tests that turn channel rows from the stub server into widgets and check what their
 * views show and start. Rows come from the server's "channelRows" array. Each test builds its
 * widgets either one at a time through UiWidgetFactory.getUiWidget or all together through
 * UiIWidgetInflateAdapter in a laid-out RecyclerView, then reads the widget's binding. JUnit makes
 * a new instance for each test, so each test starts its own stub server and activity in the field
 * initializers, and stop() shuts that server down afterwards. The weather tests change the
 * server's data first and then wait on the main thread with awaitMain for the widget's
 * asynchronous answer.
 */
package com.dalrotia.client.widgets

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.PlateFeaturesItem
import androidx.core.graphics.drawable.toBitmap
import com.dalrotia.client.R
import com.dalrotia.client.awaitMain
import com.dalrotia.client.databinding.LayoutFdWeatherWidgetBinding
import com.dalrotia.client.databinding.LayoutFunctionMenuLeftOneRightTwoWidgetBinding
import com.dalrotia.client.databinding.LayoutMainAnnounceDataNewBinding
import com.dalrotia.client.databinding.LayoutNewsNormalTitleBinding
import com.dalrotia.client.databinding.LayoutNormalBannerWidgetBinding
import com.dalrotia.client.databinding.LayoutTwoNewsOneRowWidgetBinding
import com.dalrotia.client.databinding.LayoutWidgetLeftTextRightImgBinding
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.ui.UiIWidgetInflateAdapter
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.widgets.BaseWidget
import com.dalrotia.client.ui.widgets.FdWeatherWidget
import com.dalrotia.client.ui.widgets.FunctionMenuLeftOneRightTwoWidget
import com.dalrotia.client.ui.widgets.LeftTextRightImgWidget
import com.dalrotia.client.ui.widgets.NewsNormalTitleVideoWidget
import com.dalrotia.client.ui.widgets.NewsNormalTitleWidget
import com.dalrotia.client.ui.widgets.NewsPicWidget
import com.dalrotia.client.ui.widgets.NewsPureImageWidget
import com.dalrotia.client.ui.widgets.TopNotificationNewWidget
import com.dalrotia.client.ui.widgets.TwoNewsOneRowWidget
import com.dalrotia.client.ui.widgets.banner.NormalBannerWidget
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The rows of channel 101 in stubs/server, each drawn by the widget its data calls for inside the
 * widget list adapter, as a channel page shows them.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Runs once per test instance, before the activity below is built.
     */
    private val server = startStubServer()
    /**
     * setup() takes the activity through create, start and resume, so it can host content views
     * and start other activities.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun stop() = stopStubServer(server)

    /**
     * Parses each entry of "channelRows" afresh on every call, so a test that edits a returned row
     * changes no other test's copy. Order follows the server data, and the tests rely on it: index
     * 4 of channel 101 is the news row.
     */
    private fun rows(channelId: String): List<BaseWidgetData> = server.data().getAsJsonArray("channelRows")
        .map { Gson().fromJson(it, BaseWidgetData::class.java) }
        .filter { it.channelId == channelId }

    /** Shows the rows in a list with the widget adapter and returns each row's widget. */
    private fun show(rows: List<BaseWidgetData>): List<View?> {
        val list = RecyclerView(activity)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        val adapter = UiIWidgetInflateAdapter()
        list.adapter = adapter
        // The 20000 px height lets every row fit on screen, so the RecyclerView creates a view for
        // each row rather than only for the first few.
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 20000))
        adapter.setList(rows)
        // Measuring and laying out by hand makes the RecyclerView create and bind its item views
        // now; until then childCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Each item view wraps the row's widget as its first child. getChildAt gives null for an
        // empty wrapper, which is where the null in the next test comes from.
        return (0 until list.childCount).map { (list.getChildAt(it) as android.view.ViewGroup).getChildAt(0) }
    }

    @Test fun eachRowIsDrawnByTheWidgetItsDataCallsFor() {
        val widgets = show(rows("101").take(9))
        // Position 3 is null because the factory gives no widget for that row (see
        // aSectionMarkerDrawsNothing). Position 7 is a NewsPicWidget here, but
        // aPictureSetTitleCarriesItsKindTag gets a LeftTextRightImgWidget once coverType is "3".
        assertEquals(
            listOf(NormalBannerWidget::class, TopNotificationNewWidget::class, FdWeatherWidget::class, null,
                NewsNormalTitleWidget::class, LeftTextRightImgWidget::class, NewsNormalTitleVideoWidget::class,
                NewsPicWidget::class, NewsPureImageWidget::class),
            widgets.map { it?.let { w -> w::class } })
    }

    @Test fun aNewsRowShowsTitleSourceTimeAndPin() {
        val widget = UiWidgetFactory.getUiWidget(activity, rows("101")[4], null) as NewsNormalTitleWidget
        val b = widget.binding as LayoutNewsNormalTitleBinding
        assertEquals("市政府召开常务会议", b.tvNewsTitle.text.toString())
        assertEquals("日报", b.tvName.text.toString())
        assertEquals("2026-12-14 09:30", b.tvTime.text.toString())
        // The row's own data shows the pin mark; setting topSort to 0 in the next-but-one test
        // hides it.
        assertEquals(View.VISIBLE, b.tvSetTop.visibility)
    }

    @Test fun aKeywordIsHighlightedInTheTitle() {
        // The fourth argument is the keyword to highlight.
        val widget = UiWidgetFactory.getUiWidget(activity, rows("101")[4], null, "常务") as NewsNormalTitleWidget
        val title = (widget.binding as LayoutNewsNormalTitleBinding).tvNewsTitle.text as android.text.Spanned
        val spans = title.getSpans(0, title.length, android.text.style.ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        // In 市政府召开常务会议 the keyword 常务 starts at index 5 (市0 政1 府2 召3 开4 常5), and only that run is
        // coloured.
        assertEquals(5, title.getSpanStart(spans[0]))
    }

    @Test fun hiddenTimeAndSourceStayHidden() {
        // componentAttr is a JSON string; 0 for showTime and showSource hides those views.
        val row = rows("101")[4].apply { componentAttr = "{\"showTime\":0,\"showSource\":0}"; topSort = 0 }
        val b = (UiWidgetFactory.getUiWidget(activity, row, null) as BaseWidget<*>).binding as LayoutNewsNormalTitleBinding
        assertEquals(View.GONE, b.tvTime.visibility)
        assertEquals(View.GONE, b.tvName.visibility)
        assertEquals(View.GONE, b.tvSetTop.visibility)
    }

    @Test fun aPictureSetTitleCarriesItsKindTag() {
        // coverType "3" makes the factory choose LeftTextRightImgWidget for this row instead of
        // NewsPicWidget, the cast below depends on that.
        val row = rows("101")[7].apply { coverType = "3" }
        val b = (UiWidgetFactory.getUiWidget(activity, row, null) as LeftTextRightImgWidget).binding as LayoutWidgetLeftTextRightImgBinding
        // The tag " 图集 " comes before the row's own title, which already starts with 图集：, hence
        // the two spaces. The width check uses integer division, so a height of 100 px expects a
        // width of 133.
        assertEquals(" 图集  图集：雪景", b.tvNewsTitle.text.toString())
        // frontType 2 is 4:3 at the fixed 75dp height
        assertEquals(b.ivNewsImg.layoutParams.height * 4 / 3, b.ivNewsImg.layoutParams.width)
    }

    @Test fun theNoticeStripShowsAsManyTitlesAsItsSectionAllows() {
        val widget = UiWidgetFactory.getUiWidget(activity, rows("101")[1], null) as TopNotificationNewWidget
        val adapter = (widget.binding as LayoutMainAnnounceDataNewBinding).rvList.adapter!!
        // This row's data yields two notice titles in the strip's inner list.
        assertEquals(2, adapter.itemCount)
    }

    @Test fun theCarouselShowsItsPicturesAndTheCurrentTitle() {
        val b = (UiWidgetFactory.getUiWidget(activity, rows("101")[0], null) as NormalBannerWidget).binding as LayoutNormalBannerWidgetBinding
        assertEquals(2, b.viewPager.adapter!!.count)
        assertEquals("城市新貌", b.tvTitle.text.toString())
        // The title follows the page. Setting currentItem must update tvTitle at once, with no
        // looper run, for the next line to pass.
        b.viewPager.currentItem = 1
        assertEquals("春季招聘会", b.tvTitle.text.toString())
    }

    @Test fun aVideoInTheTwoPerRowGridOpensTheVideoPagerWithItsChannel() {
        // Channel 103's first row is a two-per-row grid, shown through the adapter so that it sits
        // in the activity's view tree.
        val widgets = show(rows("103").take(1))
        val grid = ((widgets[0] as TwoNewsOneRowWidget).binding as LayoutTwoNewsOneRowWidgetBinding).rvList
        // show only laid out the outer list, so the inner grid needs its own measure and layout
        // before its cells exist. AT_MOST lets it take only the height its two cells need.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, 2000)
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("右边视频", grid.getChildAt(1).findViewById<TextView>(com.dalrotia.client.R.id.tv_topic_content).text.toString())
        // Child 1 is the right-hand cell, the video whose title was checked just above.
        grid.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailsPageUtil.VIDEO_LIST_ACTIVITY, started.component!!.className)
        assertEquals("702", started.getStringExtra("contId"))
        assertEquals("2", started.getStringExtra("dataObjId"))
        // channelId comes from the row's channel, not from the clicked item.
        assertEquals("103", started.getStringExtra("channelId"))
    }

    @Test fun aMenuOfTwoFeaturesOpensTheSecondAndIgnoresTheThirdPicture() {
        val features = listOf("201", "202").map {
            PlateFeaturesItem(featuresUrlType = "U1", featuresType = "C24", featuresInUrl = it, featuresIcon = "https://img.client.example/$it.png")
        }
        // Only sectionType "S3" is set; that alone makes the factory build the one-left-two-right
        // menu, and the menu is given just two features.
        val widget = UiWidgetFactory.getUiWidget(activity, BaseWidgetData(sectionType = "S3").apply { cmsPlateFeaturesList = features }, null) as FunctionMenuLeftOneRightTwoWidget
        val b = widget.binding as LayoutFunctionMenuLeftOneRightTwoWidgetBinding
        // With two features the third picture has nothing behind it, so clicking it starts no
        // activity.
        b.ivPic3.performClick()
        assertNull(shadowOf(activity.application).nextStartedActivity)
        b.ivPic2.performClick()
        // The second feature's featuresInUrl, "202", becomes the channelId extra of the activity
        // it opens.
        assertEquals("202", shadowOf(activity.application).nextStartedActivity.getStringExtra("channelId"))
    }

    @Test fun theWeatherWidgetShowsTheWeatherServiceAnswer() {
        val widget = UiWidgetFactory.getUiWidget(activity, rows("101")[2], null) as FdWeatherWidget
        val b = widget.binding as LayoutFdWeatherWidgetBinding
        // The weather comes from the stub server asynchronously, so the test waits until the text
        // is filled before reading the views.
        awaitMain { b.weatherText.text.isNotEmpty() }
        assertEquals("12", b.weatherTemperature.text.toString())
        assertEquals("多云", b.weatherText.text.toString())
    }

    /**
     * NATIVE graphics mode really draws the drawable into the bitmap, so the sampled pixel holds
     * its colour.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theWeatherIconIsTheOneOfTheCodesKind() {
        for ((code, color) in listOf("0" to R.color.widget_weather_sunny, "13" to R.color.widget_weather_rain)) {
            // Changes the first weather entry's current code before each widget is built, so each
            // new widget's request sees that code.
            server.data().getAsJsonArray("weather")[0].asJsonObject["now"].asJsonObject.addProperty("code", code)
            // A bare row with sectionType "S7" is enough to get a weather widget.
            val b = (UiWidgetFactory.getUiWidget(activity, BaseWidgetData(sectionType = "S7"), null) as FdWeatherWidget).binding as LayoutFdWeatherWidgetBinding
            awaitMain { b.weatherImg.drawable != null }
            // Samples the centre of an 8x8 rendering of the icon and compares it with the colour
            // expected for that code.
            assertEquals(activity.getColor(color), b.weatherImg.drawable.toBitmap(8, 8).getPixel(4, 4))
        }
    }

    @Test fun anUnknownWeatherLocationLeavesTheWidgetEmpty() {
        server.data().getAsJsonArray("weather").remove(0)
        val b = (UiWidgetFactory.getUiWidget(activity, rows("101")[2], null) as FdWeatherWidget).binding as LayoutFdWeatherWidgetBinding
        // Each check of the condition first sleeps 50 ms and only then looks at the text, which
        // gives the weather request time to answer before the empty text is asserted.
        awaitMain { false.also { Thread.sleep(50) } || b.weatherText.text.isNotEmpty() }
        assertTrue(TextUtils.isEmpty(b.weatherText.text))
    }

    @Test fun aSectionMarkerDrawsNothing() {
        // The factory returns null for this row instead of a widget.
        assertNull(UiWidgetFactory.getUiWidget(activity, rows("101")[3], null))
    }
}
