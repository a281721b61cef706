package com.dalrotia.client.util

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import org.json.JSONObject

/**
 * Reads a widget's componentAttr, the JSON of its display settings, into its fields: the row
 * style (coverType) and the cover's corner radius (radian), which its items take on too unless
 * they have their own.
 */
object ComponentAttrUtils {
    fun parseComponentAttrJson(data: BaseWidgetData) {
        val attr = try {
            JSONObject(data.componentAttr ?: return)
        } catch (e: Exception) {
            return
        }
        if (attr.has("coverType")) data.coverType = attr.optString("coverType")
        if (attr.has("radian")) data.radian = attr.optInt("radian")
        data.sectionInfoList?.forEach { if (it.radian == null) it.radian = data.radian }
    }
}
