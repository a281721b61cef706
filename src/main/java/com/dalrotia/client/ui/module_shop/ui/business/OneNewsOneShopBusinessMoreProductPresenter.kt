package com.dalrotia.client.ui.module_shop.ui.business

import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.util.AppInfoUtils

/** The products of one category of a business shop, a page at a time, and its cart and orders. */
class OneNewsOneShopBusinessMoreProductPresenter : BusinessShopRequests<OneNewsOneShopBusinessMoreProductView>() {
    private var pageNum = 1

    fun getShopProductList(categoryId: Int?, receiveWay: String? = "", isLoadMore: Boolean = false) {
        pageNum = if (isLoadMore) pageNum + 1 else 1
        request(apiService.getShopProductList(categoryId, receiveWay ?: "", pageNum, AppInfoUtils.appPageSize.toString(), 0)) {
            mView?.getShopProductList(isLoadMore, it)
        }
    }

    /** The SKUs go to the screen, which opens the spec popup. */
    fun getShopProductSkuList(product: ShopProductEntity) =
        request(apiService.getShopProductSkuList(product.id, "")) {
            mView?.getShopProductSkuList(product, it)
        }
}
