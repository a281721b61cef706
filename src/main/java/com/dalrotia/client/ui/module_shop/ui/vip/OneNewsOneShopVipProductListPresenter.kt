package com.dalrotia.client.ui.module_shop.ui.vip

import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.OrderResponseEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.dalrotia.client.ui.module_shop.ui.ShopRequests
import com.dalrotia.client.util.AppInfoUtils
import org.greenrobot.eventbus.EventBus

/**
 * The products of the user's package at a shop, a page at a time, and the package's cart and
 * orders: each request names the package (userPackageId), so the server counts it against what is
 * left of the package this week.
 */
class OneNewsOneShopVipProductListPresenter : ShopRequests<OneNewsOneShopVipProductListView>() {
    private var pageNum = 1
    private var packageId = ""

    /** The products listed so far, by id: the cart lines and spec popups of the list are made from them. */
    private val products = HashMap<Int, ShopProductEntity>()

    fun queryPackageProductCondition(shopId: String, userPackageId: Int, isLoadMore: Boolean = false) {
        packageId = userPackageId.toString()
        pageNum = if (isLoadMore) pageNum + 1 else 1
        request(
            apiService.queryPackageProductCondition(shopId, userPackageId, pageNum, AppInfoUtils.appPageSize.toString())!!
        ) {
            it.forEach { product -> products[product.id] = product }
            mView?.getShopProductList(isLoadMore, it)
        }
    }

    fun getCartListByShop(shopId: String, userPackageId: String, data: (ArrayList<AddCartEntity>) -> Unit) =
        request(apiService.getCartListByShop(shopId, userPackageId), data)

    fun clearCart(shopId: String?, userPackageId: String, data: (AddCartStateEntity) -> Unit) =
        request(apiService.clearCart(shopId ?: "", userPackageId), data)

    /** The SKUs of a listed product (within the package), for its spec popup. */
    fun getShopProductSkuStockList(productId: String) {
        val product = products[productId.toIntOrNull()] ?: return
        request(apiService.getShopProductSkuList(product.id, packageId)) { mView?.getShopProductSkuList(product, it) }
    }

    /**
     * A new quantity of a plain line: the line gets the listed product's name, price, stock and
     * limits, and goes to the screen's cart as an UpdateCartEvent.
     */
    fun updateCart(line: AddCartEntity) {
        products[line.productId]?.let {
            line.name = it.name
            line.coinId = it.coinId
            line.productCategoryId = it.productCategoryId
            line.price = it.price
            line.pic = it.pic
            line.stock = it.stock
            line.isBottomless = it.isBottomless
            line.weigh = it.weigh
            line.bottomLimit = it.bottomLimit
            line.topLimit = it.topLimit
        }
        EventBus.getDefault().post(UpdateCartEvent(line))
    }

    fun generateConfirmOrder(
        shopId: String, userPackageId: String, receiveWay: String?, cartList: ArrayList<AddCartEntity>,
        data: (CartOrderEntityStateEntity) -> Unit
    ) {
        val param = ArrayMap<String, Any>()
        param["shopId"] = shopId
        param["userPackageId"] = userPackageId
        param["receiveWay"] = receiveWay ?: ""
        param["cartList"] = cartList
        request(apiService.generateConfirmOrder(param), data)
    }

    fun generateOrder(
        confirmOrderId: Int, shopId: String?, userPackageId: String, receiveWay: String?, data: (OrderResponseEntity) -> Unit
    ) {
        val param = ArrayMap<String, Any>()
        param["confirmOrderId"] = confirmOrderId
        param["shopId"] = shopId ?: ""
        param["userPackageId"] = userPackageId
        param["receiveWay"] = receiveWay ?: ""
        request(apiService.generateOrder(param), data)
    }

    fun updateGenerateConfirmOrder(
        orderId: Int, shopId: String, userPackageId: String, category: String, addressId: Int, pickupId: Int,
        pickupDay: String?, pickupTime: String?, note: String?, receiveWay: String, isUseCoin: Int,
        cartList: ArrayList<AddCartEntity>, data: (CartOrderEntityStateEntity) -> Unit
    ) {
        val param = ArrayMap<String, Any>()
        param["id"] = orderId
        param["shopId"] = shopId
        param["userPackageId"] = userPackageId
        param["category"] = category
        param["addressId"] = addressId
        param["pickupId"] = pickupId
        param["pickupDay"] = pickupDay ?: ""
        param["pickupTime"] = pickupTime ?: ""
        param["note"] = note ?: ""
        param["receiveWay"] = receiveWay
        param["isUseCoin"] = isUseCoin
        param["cartList"] = cartList
        request(apiService.updateGenerateConfirmOrder(param), data)
    }

    /** Pays a zero-amount package order with the pay password; the result screen shows how it went. */
    fun payByPwd(orderId: Int, password: String) =
        request(apiService.useCoinsPay(orderId, password, packageId)) { showPayResult(it) }
}

/** The pay result screen for a password payment's answer: 1 paid, else 2 with the server's message. */
internal fun showPayResult(answer: AddCartStateEntity) {
    val result = ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity").withString("payFrom", "user")
    if (answer.code == 0) result.withInt("pay_result", 1) else result.withInt("pay_result", 2).withString("pay_error_msg", answer.message)
    result.navigation()
}
