/*
 * Shows an announcement-style block with a cover icon and a short list of titles taken from
 * widgetData.cmsPlateFixedinfoFlowList. All wiring happens once in init: the icon image is loaded,
 * the row click listener is attached, the capped list is fed to the adapter, the adapter is
 * attached to rvList, and the icon click is routed. Tapping a row goes through jump, which opens
 * either an in-app details page or the external-link page. Tapping the icon opens the common list
 * activity for a column or a channel, depending on jumpSwitch. setData does nothing, so the
 * content is fixed once the widget is constructed.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.WidgetData
import com.dalrotia.client.databinding.ItemTopNotificationBinding
import com.dalrotia.client.databinding.LayoutMainAnnounceDataNewBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.NewsDetailsPageUtil
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class TopNotificationNewWidget(context: Context, private val widgetData: BaseWidgetData) :
    BaseWidget<LayoutMainAnnounceDataNewBinding>(context, widgetData), CommonWidget {
    /**
     * Row adapter that renders each item's title into ItemTopNotificationBinding.
     */
    private val mAdapter = object :
        BindingQuickAdapter<BaseWidgetData, ItemTopNotificationBinding>() {
        override fun convert(
            holder: BindingHolder<ItemTopNotificationBinding>,
            item: BaseWidgetData
        ) {
            when (widgetData.isDetails) {
                1 -> holder.binding.tvViewDetail.visibility =
                    View.VISIBLE
                else -> holder.binding.tvViewDetail.visibility =
                    View.GONE
            }


            holder.binding.tvViewDetail.visibility = View.GONE

            holder.binding.tvTitle.text = item.title

        }
    }

    init {
        // Loading is skipped for a null or empty URL, so ivIcon keeps whatever its layout sets.
        if (!TextUtils.isEmpty(widgetData.coverImgUrl)) {
            GlideEngine.getInstance().loadPhoto(
                context,
                widgetData.coverImgUrl ?: "",
                binding.ivIcon
            )
        }
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            jump(mAdapter.getItem(position))
        }

        // A null count falls back to "2". A non-numeric value makes toInt throw
        // NumberFormatException during construction.
        val sectionNewsFlashSize = widgetData.sectionNewsFlashSize ?: "2"

        val size = sectionNewsFlashSize.toInt()

        // Caps the list at size entries. For example, 5 items with the default of 2 add only the
        // first 2 (subList(0, 2)). A list of size or fewer is added whole, and a null list adds
        // nothing.
        if ((widgetData.cmsPlateFixedinfoFlowList?.size ?: 0) > size) {
            mAdapter.addData(widgetData.cmsPlateFixedinfoFlowList?.subList(0, size)!!)
        } else {
            mAdapter.addData(widgetData.cmsPlateFixedinfoFlowList ?: arrayListOf())
        }

        binding.rvList.adapter = mAdapter

        binding.ivIcon.setOnClickListener {
            // jumpSwitch 3 passes jumpTarget as columnId and 2 passes it as channelId, with a null
            // target sent as 0. Any other value leaves the icon click with no effect.
            when (widgetData.jumpSwitch) {
                3 -> {
                    ARouter.getInstance().build("/MODULE_MAIN/CommonWidgetDataListActivity")
                        .withString("title", widgetData.sectionName)
                        .withInt("columnId", widgetData.jumpTarget ?: 0)
                        .navigation()
                }
                2 -> {
                    ARouter.getInstance().build("/MODULE_MAIN/CommonWidgetDataListActivity")
                        .withString("title", widgetData.sectionName)
                        .withInt("channelId", widgetData.jumpTarget ?: 0)
                        .navigation()
                }

            }
        }


    }

    private fun jump(item: BaseWidgetData?) {

        // A null or empty extLink means the item is in-app content rather than an external page.
        if (item?.extLink.isNullOrEmpty()) {
            // For dataObjId 6 the details page is keyed by subjectId, and for every other type by
            // id. Either value being null, or not numeric for toInt, throws.
            when (item?.dataObjId) {
                6 -> {
                    NewsDetailsPageUtil.getInstance()
                        .jumpToDetailsPage(
                            item?.dataObjId!!,
                            item?.subjectId?.toInt()!!,
                            item?.modelType
                        )
                }
                else -> {
                    NewsDetailsPageUtil.getInstance()
                        .jumpToDetailsPage(
                            item?.dataObjId!!,
                            item?.id?.toInt()!!,
                            item?.modelType
                        )
                }
            }
        } else {
            // The values are stringified with toString, so a null id or dataObjId is sent as the
            // text "null".
            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", item?.title)
                .withString("contId", item?.id.toString())
                .withString(
                    "dataObjId",
                    item?.dataObjId.toString()
                )
                .withString("linkUrl", item?.extLink)
                .navigation()
        }
    }

    override fun needDividingLine(): Boolean {
        return false
    }

    override fun setData(data: WidgetData) {}

}
