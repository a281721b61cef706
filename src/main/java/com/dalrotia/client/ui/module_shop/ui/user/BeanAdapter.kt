/*
 * Binds each virtual coin row to its item layout, using the coin's name as the label and its total
 * amount as the balance.
 */
package com.dalrotia.client.ui.module_shop.ui.user

import com.brineno.guanhuaiclient.entity.VirtualCoinEntity
import com.dalrotia.client.databinding.ItemWalletBeanBinding
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/** The wallet's coins: name and balance. */
class BeanAdapter : BindingQuickAdapter<VirtualCoinEntity, ItemWalletBeanBinding>() {
    /**
     * Both values are set as given, with no formatting.
     */
    override fun convert(holder: BindingHolder<ItemWalletBeanBinding>, item: VirtualCoinEntity) {
        holder.binding.name.text = item.virtualCoinName
        holder.binding.amount.text = item.totalAmount
    }
}
