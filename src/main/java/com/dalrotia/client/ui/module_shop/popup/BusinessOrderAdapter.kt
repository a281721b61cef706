/*
 * Binds each CartPromotionItem of an order into an ItemShopProductOrderBinding row. convert loads
 * the picture with rounded corners and shows the quantity as "x" plus the count. It also fills in
 * the name, the total from calculateTotalAmount and a description built from the productAttr JSON
 * array.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import com.brineno.guanhuaiclient.entity.CartPromotionItem
import com.dalrotia.client.databinding.ItemShopProductOrderBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.json.JSONArray

class BusinessOrderAdapter (context: Context): BindingQuickAdapter<CartPromotionItem, ItemShopProductOrderBinding>(){

    override fun convert(holder: BindingHolder<ItemShopProductOrderBinding>, item: CartPromotionItem) {
        holder.binding.apply {
            GlideEngine.getInstance().loadRoundedPhoto(context,item.pic?: "",image,10)
            productQuantity.text = "x${item.quantity}"
            // The description is rewritten only when productAttr is non-empty. Each element's
            // "value" is appended with no separator, so [{"value":"Red"},{"value":"L"}] shows
            // "RedL", and elements without "value" add nothing.
            item.productAttr?.takeUnless { it.isNullOrEmpty() }?.apply {
                // 解析 JSON 字符串为 JSONArray 对象
                val jsonArray = JSONArray(item.productAttr)
                val description = StringBuilder()
                // 循环遍历 JSONArray，获取其中每个元素并在 productDesc 中显示
                if (jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val jsonObj = jsonArray.getJSONObject(i)
                        if (jsonObj.has("value")) description.append(jsonObj.getString("value"))
                    }
                }
                productDesc.text = description.toString()
            }
            productName.text = item.productName
            price.text = item.calculateTotalAmount()
        }

    }
}
