/*
 * Callbacks of the category product page. isLoadMore tells the screen whether to append the page
 * or replace the list.
 */
package com.dalrotia.client.ui.module_shop.ui.vip

import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.dalrotia.client.net.IView

interface OneNewsOneShopVipMoreProductView : IView {
    fun getShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>)

    fun getShopProductSkuList(product: ShopProductEntity, data: ArrayList<SkuStockListEntity>)
}
