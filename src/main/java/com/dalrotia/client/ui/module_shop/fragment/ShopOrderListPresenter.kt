package com.dalrotia.client.ui.module_shop.fragment

import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.dalrotia.client.ui.module_shop.ui.ShopRequests
import com.dalrotia.client.util.AppInfoUtils

/**
 * The orders of a status (-1 all), a page at a time: the signed-in user's, a shop's, or those a
 * pickup point of a shop hands out; and what the buyer does to one order: cancel, confirm receipt,
 * delete, pay by balance. Each action's answer goes to its callback as the server gave it.
 */
class ShopOrderListPresenter : ShopRequests<ShopOrderListView>() {
    private var pageNum = 1

    private fun page(isLoadMore: Boolean): Int {
        pageNum = if (isLoadMore) pageNum + 1 else 1
        return pageNum
    }

    fun getOrderList(status: Int, isLoadMore: Boolean = false) =
        request(apiService.getOrderList(status, page(isLoadMore), AppInfoUtils.appPageSize.toString())) {
            mView?.getOrderDataSuccess(isLoadMore, it.list ?: arrayListOf())
        }

    fun getShopOrderList(status: Int, shopId: Int, isLoadMore: Boolean) =
        request(apiService.getShopOrderList(status, shopId, page(isLoadMore), AppInfoUtils.appPageSize.toString())) {
            mView?.getOrderDataSuccess(isLoadMore, it.list ?: arrayListOf())
        }

    fun getPickupOrderList(status: Int, shopId: Int, pickupId: Int, isLoadMore: Boolean = false) =
        request(apiService.getPickupOrderList(status, shopId, pickupId, page(isLoadMore), AppInfoUtils.appPageSize.toString())) {
            mView?.getOrderDataSuccess(isLoadMore, it)
        }

    fun cancelUserOrder(orderId: Int, data: (AddCartStateEntity) -> Unit) =
        request(apiService.cancelUserOrder(orderId), data)

    fun confirmReceiveOrder(orderId: Int, data: (AddCartStateEntity) -> Unit) =
        request(apiService.confirmReceiveOrder(orderId), data)

    fun deleteOrder(orderId: Int, data: (AddCartStateEntity) -> Unit) =
        request(apiService.deleteOrder(orderId), data)

    /**
     * Pays an order that costs nothing more in money (its coins cover it) from the user's balance,
     * confirmed by the pay password: the coin payment of the product page. extraInfo is the user
     * package the popup names ("" for none); the shop is the order's.
     */
    fun shopOrderPayByBalance(password: String, extraInfo: String, shopId: Int, orderId: Int, data: (AddCartStateEntity) -> Unit) =
        request(apiService.useCoinsPay(orderId, password, extraInfo), data)
}
