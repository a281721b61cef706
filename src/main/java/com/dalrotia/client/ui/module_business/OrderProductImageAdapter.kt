/*
 * Fills each row of an order's product-image list by loading that item's product picture as a
 * rounded image through the shared Glide engine, using the owning activity as context.
 */
package com.dalrotia.client.ui.module_business

import com.brineno.guanhuaiclient.entity.OrderItem
import com.dalrotia.client.databinding.ItemPickupOrderProductImageBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class OrderProductImageAdapter(private val activity: OneNewsOneShopBusinessMainActivity) :
    BindingQuickAdapter<OrderItem, ItemPickupOrderProductImageBinding>() {
    override fun convert(holder: BindingHolder<ItemPickupOrderProductImageBinding>, orderItem: OrderItem) {
        // A null productPic is passed on as an empty string.
        GlideEngine.getInstance().loadRoundedPhoto(
            activity,
            orderItem.productPic ?: "",
            holder.binding.image,
            10
        )
    }
}
