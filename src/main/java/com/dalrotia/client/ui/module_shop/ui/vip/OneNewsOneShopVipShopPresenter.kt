package com.dalrotia.client.ui.module_shop.ui.vip

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.brineno.guanhuaiclient.entity.CartListEntity
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.OneShopDetailEntity
import com.brineno.guanhuaiclient.entity.OrderResponseEntity
import com.brineno.guanhuaiclient.entity.ProductCategoryResponse
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.brineno.guanhuaiclient.entity.UserPackageInfo
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.net.IView
import com.dalrotia.client.ui.module_shop.popup.SelectB2bShopPopup
import com.dalrotia.client.ui.module_shop.ui.ShopRequests
import io.reactivex.Observable

/**
 * The VIP shop's requests: the shop page's common ones (details, server cart, confirm and create
 * order), its products by category, the user's packages at the shop and the related business shops.
 * This screen reads the server cart as a CartListEntity, so the common requests are made through a
 * ShopRequests of the same screen rather than inherited.
 */
class OneNewsOneShopVipShopPresenter : BasePresenter<OneNewsOneShopVipShopView>(), SelectB2bShopPopup.ShopListRequest {
    private val shop = object : ShopRequests<IView>() {
        fun <T : Any> send(call: Observable<T>, data: (T) -> Unit) = request(call, data)
    }

    override fun attachView(view: OneNewsOneShopVipShopView?) {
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

    /** The signed-in user's packages at the shop, with what is left of them this week. */
    fun getShopUserPackageInfo(shopId: String, data: (UserPackageInfo) -> Unit) =
        shop.send(apiService.getShopUserPackageInfo(shopId), data)

    override fun getShopList(shopId: String) =
        shop.send(apiService.getShopList(shopId)) { mView?.getShopList(it.data ?: ArrayList()) }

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
        cartList: ArrayList<AddCartEntity>, data: (CartOrderEntityStateEntity) -> Unit
    ) = shop.updateGenerateConfirmOrder(
        orderId, shopId, category, addressId, pickupId, pickupDay, pickupTime, note, receiveWay, isUseCoin, cartList, data
    )
}
