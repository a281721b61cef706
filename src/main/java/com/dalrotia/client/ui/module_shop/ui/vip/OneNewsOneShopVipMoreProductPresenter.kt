package com.dalrotia.client.ui.module_shop.ui.vip

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.DeleteCartEvent
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.dalrotia.client.ext.decreaseQuantity
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.ui.module_shop.fragment.toCartLine
import com.dalrotia.client.ui.module_shop.ui.ShopRequests
import com.dalrotia.client.util.AppInfoUtils
import org.greenrobot.eventbus.EventBus

/**
 * All products of one category, a page at a time, and the cart changes of its rows; the changes go
 * to the screen as cart events, whose handlers keep the local cart and store it on the server.
 */
class OneNewsOneShopVipMoreProductPresenter : ShopRequests<OneNewsOneShopVipMoreProductView>() {
    private var pageNum = 1

    fun getShopProductList(categoryId: Int?, receiveWay: String = "", isLoadMore: Boolean = false) {
        pageNum = if (isLoadMore) pageNum + 1 else 1
        request(apiService.getShopProductList(categoryId, receiveWay, pageNum, AppInfoUtils.appPageSize.toString(), 0)) {
            mView?.getShopProductList(isLoadMore, it)
        }
    }

    /** The spec popup of a product: with the SKUs given, else with the product's SKUs from the server. */
    fun getShopProductSkuList(product: ShopProductEntity, list: ArrayList<SkuStockListEntity> = ArrayList()) {
        if (list.isNotEmpty()) {
            mView?.getShopProductSkuList(product, list)
            return
        }
        request(apiService.getShopProductSkuList(product.id, "")) { mView?.getShopProductSkuList(product, it) }
    }

    /**
     * quantity more of a product, within its stock and limits (the first one brings it to its
     * starting quantity): isAdd adds to the line (AddCartEvent), else the line gets the new total
     * (UpdateCartEvent). A refused change is shown as a toast.
     */
    fun addCartAndRefresh(
        activity: Activity, product: ShopProductEntity, quantity: Int, formData: String, isAdd: Boolean, isRefresh: Boolean
    ) {
        val result = increaseQuantity(
            product.quantity, product.stock, product.isBottomless == 1, product.bottomLimit, product.topLimit, quantity
        )
        if (result.errorMessage != null) {
            ToastUtils.showShort(result.errorMessage)
            return
        }
        val line = product.toCartLine(if (isAdd) result.effectiveQuantity - product.quantity else result.effectiveQuantity)
        line.formData = formData
        line.isRefresh = isRefresh
        EventBus.getDefault().post(if (isAdd || product.quantity == 0) AddCartEvent(line) else UpdateCartEvent(line))
    }

    /** One fewer of a product; below its starting quantity the line leaves the cart. */
    fun updateCart(activity: Activity, product: ShopProductEntity, formData: String, isAdd: Boolean) {
        val result = if (isAdd) product.increaseQuantity() else product.decreaseQuantity()
        if (result.errorMessage != null) {
            ToastUtils.showShort(result.errorMessage)
            return
        }
        val line = product.toCartLine(result.effectiveQuantity)
        line.formData = formData
        if (result.effectiveQuantity >= maxOf(product.bottomLimit, 1)) {
            EventBus.getDefault().post(UpdateCartEvent(line))
        } else {
            EventBus.getDefault().post(DeleteCartEvent(line))
        }
    }

    /** Pays a zero-amount order with the pay password; the result screen shows how it went. */
    fun payOrder(orderId: Int, password: String) =
        request(apiService.useCoinsPay(orderId, password, "")) { showPayResult(it) }
}
