/*
 * Binds the shop's category list, drawing the selected category in white with orange text and the
 * rest in grey, and forwards a tap to ShopProductListFragment.
 */
package com.dalrotia.client.ui.module_shop.fragment

import android.graphics.Color
import com.brineno.guanhuaiclient.entity.OneShopCategoryEntity
import com.dalrotia.client.databinding.ItemShopCategoryBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * The product categories of the shop's product tab; a tap shows that category's products.
 */
class LeftCategoryAdapter(private val fragment: ShopProductListFragment) :
    BindingQuickAdapter<OneShopCategoryEntity, ItemShopCategoryBinding>() {
    override fun convert(holder: BindingHolder<ItemShopCategoryBinding>, item: OneShopCategoryEntity) {
        holder.binding.name.text = item.name
        holder.binding.root.setBackgroundColor(if (item.select) Color.WHITE else Color.parseColor("#EFEFEF"))
        holder.binding.name.setTextColor(if (item.select) Color.parseColor("#FE6404") else Color.parseColor("#333333"))
        holder.binding.root.clickNoRepeat {
            // A category without an id is sent as "0". Highlighting follows each item's select
            // flag, which this adapter does not change.
            fragment.updateCategoryId((item.id ?: 0).toString())
        }
    }
}
