package com.dalrotia.client.ui.module_shop.ui.business

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.CartListEntity
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.OneShopDetailEntity
import com.brineno.guanhuaiclient.entity.OrderResponseEntity
import com.brineno.guanhuaiclient.entity.ProductCategoryResponse
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.SkuStockListEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.net.IView
import io.reactivex.Observable

/**
 * The business shop page's requests: the business shop requests (details, server cart, confirm and
 * create order, coins pay), its products by category and a product's SKUs. This screen reads the
 * server cart as a CartListEntity, so the requests are made through a BusinessShopRequests of the
 * same screen rather than inherited (as the VIP shop does).
 */
class OneNewsOneShopBusinessShopPresenter : BasePresenter<OneNewsOneShopBusinessShopView>() {
    private val shop = object : BusinessShopRequests<IView>() {
        fun <T : Any> send(call: Observable<T>, data: (T) -> Unit) = request(call, data)
    }

    override fun attachView(view: OneNewsOneShopBusinessShopView?) {
        super.attachView(view)
        shop.attachView(view)
    }

    override fun detachView() {
        super.detachView()
        shop.detachView()
    }

    fun loadShopDetail(shopId: String, data: (OneShopDetailEntity) -> Unit) = shop.loadShopDetail(shopId, data)

    fun getCartListByShop(shopId: String, data: (CartListEntity) -> Unit) =
        shop.getCartListByShop(shopId) { data(CartListEntity(it)) }

    /** The shop's categories, each with its products. */
    fun getAllCategoryProducts(shopId: String, data: (ArrayList<ProductCategoryResponse>) -> Unit) {
        val param = ArrayMap<String, Any>()
        param["shopId"] = shopId
        shop.send(apiService.getAllCategoryProducts(param), data)
    }

    /** A product's SKUs, for its spec popup. */
    fun getShopProductSkuList(productId: Int, selected: ArrayList<SkuStockListEntity>, data: (ArrayList<SkuStockListEntity>) -> Unit) =
        shop.send(apiService.getShopProductSkuList(productId, ""), data)

    fun addCart(shopId: String?, cartList: ArrayList<SendAddCartEntity>, data: (AddCartStateEntity) -> Unit) =
        shop.addCart(shopId, cartList, data)

    fun clearCart(shopId: String?, data: (AddCartStateEntity) -> Unit) = shop.clearCart(shopId, data)

    fun generateConfirmOrder(
        shopId: String, receiveWay: String?, cartList: ArrayList<AddCartEntity>, data: (CartOrderEntityStateEntity) -> Unit
    ) = shop.generateConfirmOrder(shopId, receiveWay, cartList, data)

    fun generateOrder(confirmOrderId: Int, shopId: String?, receiveWay: String?, data: (OrderResponseEntity) -> Unit) =
        shop.generateOrder(confirmOrderId, shopId, receiveWay, data)

    fun updateGenerateConfirmOrder(
        orderId: Int, shopId: String, category: String, addressId: Int, pickupId: Int,
        pickupDay: String?, pickupTime: String?, note: String?, receiveWay: String, isUseCoin: Int,
        cartList: ArrayList<AddCartEntity>, onSuccess: (CartOrderEntityStateEntity) -> Unit,
        onError: (CartOrderEntityStateEntity) -> Unit
    ) = shop.updateGenerateConfirmOrder(
        orderId, shopId, category, addressId, pickupId, pickupDay, pickupTime, note, receiveWay, isUseCoin, cartList,
        onSuccess, onError
    )

    fun useCoinsPay(orderId: Int, password: String, data: (AddCartStateEntity) -> Unit) = shop.useCoinsPay(orderId, password, data)
}
