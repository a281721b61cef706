/*
 * Binds AddCartEntity cart rows for ProductCartPopup and reports minus and plus taps to
 * popup.cartListener.onDataChange with the sk key, code 1 or 2 and the new quantity. Picture and
 * name taps dismiss the popup before opening the product page. There is no typed-quantity dialog,
 * so quantity changes only one step at a time.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.dalrotia.client.databinding.ItemShopProductCartBinding
import com.dalrotia.client.ext.NO_TOP_LIMIT
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.json.JSONArray

/**
 * popup provides both dismiss and cartListener; shopId is only passed on to toProductParams.
 */
class ProductCartAdapter(context: Context,private val popup: ProductCartPopup,private val shopId: String): BindingQuickAdapter<AddCartEntity, ItemShopProductCartBinding>(){

    override fun convert(holder: BindingHolder<ItemShopProductCartBinding>, item: AddCartEntity) {
        holder.binding.apply {
            image.clickNoRepeat {
                popup.dismiss()
                // A tg equal to Constants.GROUP_BUY selects id2, any other selects productId.
                val id = if (item.tg == Constants.GROUP_BUY) {
                    item.id2
                } else {
                    item.productId
                }
                ProductParamsAction.toProductParams(id,shopId,item.tg)
            }
            productName.clickNoRepeat {
                popup.dismiss()
                val id = if (item.tg == Constants.GROUP_BUY) {
                    item.id2
                } else {
                    item.productId
                }
                ProductParamsAction.toProductParams(id,shopId,item.tg)
            }
            GlideEngine.getInstance().loadRoundedPhoto(context,item.pic?: "",image,10)
            productNum.text = "${item.quantity}"
            price.text = item.price.toString()
            productName.text = item.name
            // A null or empty spData hides the description. Otherwise each element adds "key:value
            // ", for example "Size:L ", and missing fields still leave ":" and a space.
            if (item.spData.isNullOrEmpty()){
                productDesc.visibility = View.GONE
            } else {
                val json = JSONArray(item.spData)
                val description = StringBuilder()
                // 循环遍历 JSONArray，获取其中每个元素并在 productDesc 中显示
                if (json.length() > 0) {
                    for (i in 0 until json.length()) {
                        val jsonObj = json.getJSONObject(i)
                        if (jsonObj.has("key")) description.append(jsonObj.getString("key"))
                        description.append(":")
                        if (jsonObj.has("value")) description.append(jsonObj.getString("value"))
                        description.append(" ")
                    }
                }
                productDesc.visibility = View.VISIBLE
                productDesc.text = description.toString()
            }
            // A bottomLimit of 1 or less hides the minimum badge, and a topLimit at or above
            // NO_TOP_LIMIT hides the limit badge.
            if (item.bottomLimit > 1){
                startBuy.visibility = View.VISIBLE
                startBuy.text = "【${item.bottomLimit}件起购】"
            } else {
                startBuy.visibility = View.GONE
            }
            if (item.topLimit < NO_TOP_LIMIT){
                limitBuy.visibility = View.VISIBLE
                limitBuy.text = "【限购${item.topLimit}件】"
            } else {
                limitBuy.visibility = View.GONE
            }
            // A decrement that breaks a limit is undone and the handler returns without reporting.
            // For example, quantity 2 with bottomLimit 2 goes to 1, is restored to 2 and nothing
            // is sent. A valid step redraws the list and sends code 1. At quantity 1 the value
            // stays and code 1 with "1" is sent.
            productSub.clickNoRepeat {
                if (item.quantity > 1){
                    item.quantity -= 1
                    item.bottomLimit?.let { bottomLimit ->
                        if (item.quantity < bottomLimit) {
                            item.quantity += 1
                            return@clickNoRepeat
                        }
                        item.topLimit?.let { topLimit ->
                            if (item.quantity > topLimit) {
                                item.quantity += 1
                                return@clickNoRepeat
                            }
                        }
                    }
                    notifyDataSetChanged()
                }
                popup.cartListener?.onDataChange(item.sk?: "",1,item.quantity.toString())
            }
            // With quantity equal to topLimit the step is refused with a toast. Otherwise only
            // this row's count text is updated before code 2 is sent.
            productAdd.clickNoRepeat {
                item.topLimit?.let { topLimit ->
                    if (item.quantity + 1 > topLimit){
                        toast("限购数量为${topLimit}件")
                        return@clickNoRepeat
                    }
                }
                item.quantity += 1
                productNum.text = item.quantity.toString()
                popup.cartListener?.onDataChange(item.sk?: "",2,item.quantity.toString())
            }
        }
    }
}
