/*
 * The product page gets a product's SKUs here from its presenter, so it can open the spec popup
 * for that product.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.dalrotia.client.net.IView

interface OneNewsOneShopProductDetailView : IView {
    fun getShopProductSkuList(mProductDetailData: ProductDetailData, data: ArrayList<SkuStockListEntity>)
}
