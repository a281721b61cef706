package com.dalrotia.client.ui.module_shop.listener

import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity

/** Told which delivery address or pickup point the buyer chose in the order popup. */
interface SelectPickupAndAddressListener {
    fun onSelectAddress(mShopAddressEntity: ShopAddressEntity)

    fun onSelectPickup(mSelfPickupEntity: SelfPickupEntity)
}
