package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.ProductAttributeListEntity
import com.brineno.guanhuaiclient.entity.ProductRuleEntity
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemProductRuleBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * The specs of the spec popup, one row each with its values (inputList, comma-separated). The
 * first value of each spec starts chosen; a tap chooses another and the popup looks up the SKU of
 * the chosen values again. Row i's values stand in popup.selectRule[i].
 */
class ProductSelectRuleAdapter(context: Context, private val popup: ProductSelectRulePopup) :
    BindingQuickAdapter<ProductAttributeListEntity, ItemProductRuleBinding>() {

    override fun convert(holder: BindingHolder<ItemProductRuleBinding>, item: ProductAttributeListEntity) {
        val row = data.indexOf(item)
        while (popup.selectRule.size <= row) popup.selectRule.add(ArrayList())
        if (popup.selectRule[row].isEmpty()) {
            item.inputList?.split(",")?.filter { it.isNotBlank() }?.forEachIndexed { index, value ->
                popup.selectRule[row].add(ProductRuleEntity(value.trim(), index == 0))
            }
        }
        holder.binding.name.text = item.name
        holder.binding.values.removeAllViews()
        popup.selectRule[row].forEach { rule ->
            holder.binding.values.addView(TextView(context).apply {
                text = rule.name
                setPadding(20, 10, 20, 10)
                setTextColor(if (rule.isCheck) Color.WHITE else Color.parseColor("#333333"))
                if (rule.isCheck) setBackgroundResource(R.drawable.bg_shop_top_rounded_button)
                setOnClickListener {
                    popup.selectRule[row].forEach { it.isCheck = it === rule }
                    notifyDataSetChanged()
                    popup.refreshPage()
                }
            }, LinearLayout.LayoutParams(-2, -2).apply { marginEnd = 16 })
        }
    }
}
