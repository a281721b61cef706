/*
 * The business shop page's view gets a product's SKUs for its spec popup and a list of shops, and
 * is asked to show its loading popup.
 */
package com.dalrotia.client.ui.module_shop.ui.business

import com.brineno.guanhuaiclient.entity.ShopInfoItem
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.dalrotia.client.net.IView

interface OneNewsOneShopBusinessShopView : IView {
    /**
     * The product is passed back with its SKUs so the popup knows which product they belong to.
     */
    fun getShopProductSkuList(product: ShopProductEntity, data: ArrayList<SkuStockListEntity>)

    fun getShopList(data: ArrayList<ShopInfoItem>)

    fun showPopupLoading()
}
