/*
 * Renders shop products as rows in the auto-market search popup's list and hands a tapped row's
 * product back to that popup.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.databinding.ItemPosProductListBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class PosAutoMarketProductAdapter(
    context: Context,
    private val popup: PosAutoMarketSearchPopup
) : BindingQuickAdapter<ShopProductEntity, ItemPosProductListBinding>() {

    override fun convert(holder: BindingHolder<ItemPosProductListBinding>, item: ShopProductEntity) {
        val binding = holder.binding
        // A null pic becomes an empty string, so the image loader always receives a non-null path.
        GlideEngine.instance.loadRoundedPhoto(
            context,
            item.pic ?: "",
            binding.image,
            5
        )
        binding.productName.text = item.name
        binding.money.text = "\uffe5${item.price}"
        binding.rule.visibility = View.GONE
        // The whole row is the click target, and it passes the bound item itself to convertClick.
        binding.root.clickNoRepeat { popup.convertClick(item) }
    }
}
