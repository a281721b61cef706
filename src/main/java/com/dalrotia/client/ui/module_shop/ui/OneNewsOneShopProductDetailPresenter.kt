package com.dalrotia.client.ui.module_shop.ui

import com.brineno.guanhuaiclient.entity.ProductDetailData
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity

/**
 * The product page's requests: the shop's (see ShopRequests), the product, its SKUs for the spec
 * popup and the schools of a school-uniform product.
 */
class OneNewsOneShopProductDetailPresenter : ShopRequests<OneNewsOneShopProductDetailView>() {

    fun getShopProductDetail(productId: String, data: (ProductDetailData) -> Unit) =
        request(apiService.getShopProductDetail(productId), data)

    /** The SKUs go to the screen, which opens the spec popup. */
    fun getShopProductSkuList(product: ProductDetailData) =
        request(apiService.getShopProductSkuList(product.product?.id?.toIntOrNull(), "")) {
            mView?.getShopProductSkuList(product, it)
        }

    fun getSchoolList(data: (SchoolInfoEntity) -> Unit) = request(apiService.getSchoolList(), data)
}
