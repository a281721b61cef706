package com.dalrotia.client.ui.module_shop.ui

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.OneShopDetailEntity
import com.brineno.guanhuaiclient.entity.OrderResponseEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.IView
import io.reactivex.Observable

/**
 * The requests of a shop page that every shop screen makes: shop details, the server cart, and the
 * confirm / create order steps. Each answer goes to its callback; a failure is shown as a toast.
 * The screen's loading popup is closed when a request ends.
 */
open class ShopRequests<V : IView> : BasePresenter<V>() {

    protected fun <T : Any> request(call: Observable<T>, data: (T) -> Unit) {
        call.doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<T>() {
                override fun onSuccess(result: T) {
                    showContent()
                    data(result)
                }

                override fun onError(e: ApiException?) {
                    toast(e)
                    showError(e)
                }

                override fun finished(isSuccess: Boolean) {
                    mView?.dissMissLoad()
                }
            })
    }

    fun loadShopDetail(shopId: String, data: (OneShopDetailEntity) -> Unit) =
        request(apiService.getShopDetail(shopId), data)

    fun getCartListByShop(shopId: String, data: (ArrayList<AddCartEntity>) -> Unit) =
        request(apiService.getCartListByShop(shopId, ""), data)

    /** Stores the whole cart of the shop on the server. */
    fun addCart(shopId: String?, cartList: ArrayList<SendAddCartEntity>, data: (AddCartStateEntity) -> Unit) {
        val param = ArrayMap<String, Any>()
        param["shopId"] = shopId ?: ""
        param["cartList"] = cartList
        request(apiService.addCart(param), data)
    }

    fun clearCart(shopId: String?, data: (AddCartStateEntity) -> Unit) =
        request(apiService.clearCart(shopId ?: "", ""), data)

    /** Asks the server to price the lines for an order of the shop, received the given way. */
    fun generateConfirmOrder(
        shopId: String, receiveWay: String?, cartList: ArrayList<AddCartEntity>,
        data: (CartOrderEntityStateEntity) -> Unit
    ) {
        val param = ArrayMap<String, Any>()
        param["shopId"] = shopId
        param["receiveWay"] = receiveWay ?: ""
        param["cartList"] = cartList
        request(apiService.generateConfirmOrder(param), data)
    }

    /** Makes the order out of a confirmed one. */
    fun generateOrder(confirmOrderId: Int, shopId: String?, receiveWay: String?, data: (OrderResponseEntity) -> Unit) {
        val param = ArrayMap<String, Any>()
        param["confirmOrderId"] = confirmOrderId
        param["shopId"] = shopId ?: ""
        param["receiveWay"] = receiveWay ?: ""
        request(apiService.generateOrder(param), data)
    }

    /** Prices a confirmed order again after the buyer changed address, pickup, note, way or coins. */
    fun updateGenerateConfirmOrder(
        orderId: Int, shopId: String, category: String, addressId: Int, pickupId: Int,
        pickupDay: String?, pickupTime: String?, note: String?, receiveWay: String, isUseCoin: Int,
        cartList: ArrayList<AddCartEntity>, data: (CartOrderEntityStateEntity) -> Unit
    ) {
        val param = ArrayMap<String, Any>()
        param["id"] = orderId
        param["shopId"] = shopId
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

    /** Pays a zero-amount order with the user's coins, confirmed by the pay password. */
    fun useCoinsPay(orderId: Int, password: String, data: (AddCartStateEntity) -> Unit) =
        request(apiService.useCoinsPay(orderId, password, ""), data)
}
