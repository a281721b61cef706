/*
 * Gathers what a product page shows into one object; every list is nullable and defaults to null,
 * so a missing list arrives as null rather than empty. skuStockList holds the top-level SkuStock,
 * with its stock and limits, not ShopProductEntity's nested SkuStock.
 */
package com.brineno.guanhuaiclient.entity

/**
 * A product page: the product, its SKUs, service guarantees and attributes.
 */
class ProductDetailData(
    var product: Product? = null,
    var skuStockList: ArrayList<SkuStock>? = null,
    var serviceGuaranteeList: ArrayList<ServiceGuarantee>? = null,
    var productAttributeValueList: ArrayList<AttributeValue>? = null,
    var productAttributeList: ArrayList<ProductAttributeListEntity>? = null
) {
    /**
     * The product itself: id and coinId are Strings here, unlike the Int id of ShopProductEntity;
     * name defaults to empty and weigh to 0, while most other fields default to null.
     */
    class Product(
        var id: String = "",
        var coinId: String = "",
        var price: String? = null,
        var pic: String? = null,
        var name: String = "",
        var description: String? = null,
        var weigh: Int = 0,
        var productCategoryId: Int = 0,
        var productAttributeCategoryId: String? = null,
        var originalPrice: String? = null,
        var sale: String? = null,
        var detailHtml: String? = null,
        var albumPics: String? = null,
        var productType: String? = null
    )

    /**
     * A guarantee's name and description, both nullable.
     */
    class ServiceGuarantee(var name: String? = null, var description: String? = null)

    /**
     * One attribute as a name and value pair, both nullable.
     */
    class AttributeValue(var name: String? = null, var value: String? = null)
}
