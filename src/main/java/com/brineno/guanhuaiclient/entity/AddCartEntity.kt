package com.brineno.guanhuaiclient.entity

/**
 * One line of a shop cart, as the server's cart list gives it and as the screens build it.
 * bottomLimit and topLimit sit in the Java base class so that callers can set them from a nullable
 * stock value and compare them as plain numbers.
 */
class AddCartEntity(
    var name: String? = null,
    var productId: Int? = null,
    var quantity: Int = 0,
    var productSkuId: Int? = null,
    var coinId: String? = null,
    var productCategoryId: Int? = null,
    var price: String? = null,
    var pic: String? = null,
    var productSkuCode: String? = null,
    var spData: String? = null,
    var bottomless: Int? = null,
    @set:JvmName("setIsBottomless") @get:JvmName("getIsBottomless")
    var isBottomless: Int? = null,
    var weigh: Int = 0,
    var stock: Int = 0,
    var description: String? = null,
    var refresh: Boolean = true,
    var formData: String? = null,
    var tg: String? = null,
    var id2: Int? = null,
    var sk: String? = null
) : CartLimits() {
    /** A line to store in a shop's cart, in the order SendAddCartEntity takes them. */
    constructor(shopId: Int, openId: String, productId: Int, quantity: Int, productSkuCode: String?,
                productSkuId: Int?, formData: String?) :
            this(productId = productId, quantity = quantity, productSkuId = productSkuId,
                productSkuCode = productSkuCode, formData = formData)

    /** Whether the screens redraw the product rows after this line changed. */
    var isRefresh: Boolean
        @JvmName("getIsRefresh") get() = refresh
        @JvmName("setIsRefresh") set(value) {
            refresh = value
        }

    /** A plain line (no SKU) of a product in a shop's cart, as the VIP product list sends it. */
    constructor(shopId: String?, productId: Int?, productSkuId: Int?, quantity: Int, isRefresh: Boolean) :
            this(productId = productId, quantity = quantity, productSkuId = productSkuId, refresh = isRefresh)

    /** A product row's line as the business shop page posts it, with the product's stock and limit. */
    constructor(shopId: String?, productId: Int?, quantity: Int, productSkuId: Int?, productSkuCode: String?,
                skuList: ArrayList<SkuStockListEntity>?, isRefresh: Boolean, stock: Int, topLimit: Int, productAttributeId: Int?) :
            this(productId = productId, quantity = quantity, productSkuId = productSkuId, productSkuCode = productSkuCode,
                refresh = isRefresh, stock = stock) {
        this.topLimit = topLimit
    }
}
