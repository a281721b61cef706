package com.brineno.guanhuaiclient.entity

/**
 * A product row of a shop's product list. A product with productAttributeCategoryId has specs
 * (SKUs) to choose; one without is added to the cart as it is.
 */
class ShopProductEntity(
    var id: Int = 0,
    var coinId: String? = null,
    var productCategoryId: Int? = null,
    var name: String? = null,
    var pic: String? = null,
    var price: String? = null,
    var originalPrice: String? = null,
    var sale: String? = null,
    var brandId: Int? = null,
    var brand: Brand? = null,
    var productAttributeCategoryId: Int? = null,
    var productAttributeList: ArrayList<ProductAttributeListEntity>? = null,
    var productType: Int = 0,
    var bottomLimit: Int = 1,
    var topLimit: Int = 99999999,
    var stock: Int = 0,
    var isBottomless: Int = 0,
    var weigh: Int = 0,
    var quantity: Int = 0,
    var skuStock: SkuStock? = null,
    var productSkuStockList: ArrayList<SkuStockListEntity> = ArrayList(),
    var selectedSpecification: ArrayList<SkuStockListEntity>? = null,
    /** The shop the product belongs to, as its product page is opened with. */
    var others: String? = null
) {
    class Brand(var name: String? = null)

    class SkuStock(var id: Int? = null, var productSkuCode: String? = null)
}
