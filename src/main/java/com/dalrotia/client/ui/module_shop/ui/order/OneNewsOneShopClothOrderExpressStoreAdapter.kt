/*
 * Binds each OrderItem of an order to a row showing its rounded product image, its name with
 * quantity, school details parsed from its formData JSON object and the specification parsed from
 * its productAttr JSON array.
 */
package com.dalrotia.client.ui.module_shop.ui.order

import com.brineno.guanhuaiclient.entity.OrderItem
import com.dalrotia.client.databinding.ItemClothOrderImageAndNameBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.json.JSONArray
import org.json.JSONObject

class OneNewsOneShopClothOrderExpressStoreAdapter : BindingQuickAdapter<OrderItem, ItemClothOrderImageAndNameBinding>() {

    override fun convert(holder: BindingHolder<ItemClothOrderImageAndNameBinding>, item: OrderItem) {
        val binding = holder.binding

        GlideEngine.getInstance().loadRoundedPhoto(context, item.productPic ?: "", binding.productImage, 10)
        binding.productName.text = "${item.productName} x ${item.productQuantity}"

        //表单数据
        val formData = item.formData
        // JSONObject throws JSONException if formData is not a JSON object. Lines are added only
        // for keys that are present, so without schoolName the text starts with a newline; for
        // example {"gradeName":"3"} gives "\n年级：3".
        if (!formData.isNullOrEmpty()) {
            val formJsonObj = JSONObject(formData)
            var productSchoolInfo = if (formJsonObj.has("schoolName")) {
                "学校：${formJsonObj.getString("schoolName")}"
            } else {
                ""
            }
            if (formJsonObj.has("gradeName")) {
                productSchoolInfo += "\n年级：${formJsonObj.getString("gradeName")}"
            }
            if (formJsonObj.has("className")) {
                productSchoolInfo += "\n班级：${formJsonObj.getString("className")}"
            }
            if (formJsonObj.has("studentName")) {
                productSchoolInfo += "\n姓名：${formJsonObj.getString("studentName")}"
            }
            if (formJsonObj.has("studentNaum")) {
                productSchoolInfo += "\n学号：${formJsonObj.getString("studentNaum")}"
            }
            binding.schoolInfo.text = productSchoolInfo
        } else {
            // Cleared explicitly so a recycled row does not keep the previous item's school text.
            binding.schoolInfo.text = ""
        }

        //规格
        val productAttr = item.productAttr
        var productRule = ""
        if (!productAttr.isNullOrEmpty()) {
            val jsonArray = JSONArray(productAttr)
            if (jsonArray.length() > 0) {
                // Each entry adds key, a colon, value and a space even when key or value is
                // missing. For example [{"key":"颜色","value":"红"},{"value":"L"}] gives "颜色:红 :L "
                // with a trailing space.
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    if (jsonObject.has("key")) {
                        productRule += jsonObject.getString("key")
                    }
                    productRule += ":"
                    if (jsonObject.has("value")) {
                        productRule += jsonObject.getString("value")
                    }
                    productRule += " "
                }
            }
        }
        binding.productRule.text = productRule
    }

}
