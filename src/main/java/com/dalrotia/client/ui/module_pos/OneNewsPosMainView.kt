package com.dalrotia.client.ui.module_pos

import com.brineno.guanhuaiclient.entity.OrderDetail
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.dalrotia.client.net.IView

/**
 * What the cashier's presenter hands its screen: product pages, search results, a product's SKUs,
 * order pages and payment or refund records.
 */
interface OneNewsPosMainView : IView {
    fun showPopupLoading()

    fun getShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>)

    fun getPosProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>)

    fun searchShopProductList(isLoadMore: Boolean, data: ArrayList<ShopProductEntity>)

    fun getShopProductSkuList(product: ShopProductEntity, data: ArrayList<SkuStockListEntity>)

    fun getOrderDataSuccess(isLoadMore: Boolean, data: MutableList<OrderDetail>)

    fun getRecordLogSuccess(isLoadMore: Boolean, data: ArrayList<UserPaymentRecordEntity>)
}
