package com.dalrotia.client.ui.module_shop.fragment

import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.ui.module_shop.ui.ShopRequests
import com.dalrotia.client.util.AppInfoUtils

/**
 * The products of one category of a shop, a page at a time, in the given sort (0 default,
 * 3 price up, 4 price down, 5 sales), and the SKUs of a product for the spec popup.
 */
class ShopProductListPresenter : ShopRequests<ShopProductListView>() {
    private var pageNum = 1

    fun getShopProductList(categoryId: Int, receiveWay: String, isLoadMore: Boolean, sort: Int = 0) {
        pageNum = if (isLoadMore) pageNum + 1 else 1
        request(
            apiService.getShopProductList(categoryId, receiveWay, pageNum, AppInfoUtils.appPageSize.toString(), sort)
        ) {
            mView?.getShopProductList(isLoadMore, it)
        }
    }

    fun getShopProductSkuList(product: ShopProductEntity) =
        request(apiService.getShopProductSkuList(product.id, "")) {
            mView?.getShopProductSkuList(product, it)
        }
}
