/*
 * Fills each row of the food search popup's product list from a ShopProductEntity and reports row
 * taps to that popup.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.databinding.ItemPosProductListBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class PosFoodProductAdapter(
    context: Context,
    private val popup: PosFoodSearchPopup
) : BindingQuickAdapter<ShopProductEntity, ItemPosProductListBinding>() {

    override fun convert(holder: BindingHolder<ItemPosProductListBinding>, item: ShopProductEntity) {
        val binding = holder.binding
        GlideEngine.instance.loadRoundedPhoto(
            context,
            item.pic ?: "",
            binding.image,
            5
        )
        binding.productName.text = item.name
        // The price text is a fixed symbol prefix followed by the price's plain string form, with
        // no number formatting.
        binding.money.text = "\uffe5${item.price}"
        binding.rule.visibility = View.GONE
        // The row's own item is captured, so the popup gets the product that was bound to this
        // row.
        binding.root.clickNoRepeat { popup.convertClick(item) }
    }
}
