/*
 * Shows the Suixi cashier's pay methods as rows with a checked or unchecked mark, and each tap
 * moves the selection and writes the chosen type to the activity.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.brineno.guanhuaiclient.entity.PayTypeEntity
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemPayTypeBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * The Suixi cashier's pay methods; a tap selects one and makes it the screen's curPayType.
 */
class OneNewsOneShopSuixiPayLeftAdapter(private val activity: OneNewsOneShopSuixiPayActivity) :
    BindingQuickAdapter<PayTypeEntity, ItemPayTypeBinding>() {
    override fun convert(holder: BindingHolder<ItemPayTypeBinding>, item: PayTypeEntity) {
        holder.binding.name.text = item.name
        holder.binding.check.setImageResource(if (item.isSelect) R.drawable.pay_type_checked else R.drawable.pay_type_unchecked)
        holder.binding.root.clickNoRepeat {
            // Comparing by identity leaves only the tapped item selected; with A selected and B
            // tapped, A turns false and B true.
            data.forEach { it.isSelect = it === item }
            activity.curPayType = item.type
            // Every row is redrawn because the row selected before changed too, not just the
            // tapped one.
            notifyDataSetChanged()
        }
    }
}
