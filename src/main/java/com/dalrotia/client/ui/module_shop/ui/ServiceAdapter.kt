/*
 * Binds each service guarantee of a product to one label row that shows its name.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.dalrotia.client.databinding.ItemShopLabelBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/** The service guarantees of a product, one label each. */
class ServiceAdapter : BindingQuickAdapter<ProductDetailData.ServiceGuarantee, ItemShopLabelBinding>() {
    override fun convert(holder: BindingHolder<ItemShopLabelBinding>, item: ProductDetailData.ServiceGuarantee) {
        // Holders are reused, so the text is set on every bind.
        holder.binding.tvLabel.text = item.name
    }
}
