package com.dalrotia.client.ui.module_shop.ui.business

import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.BusinessDeleteCartEvent
import com.brineno.guanhuaiclient.entity.BusinessUpdateCartEvent
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.SendAddCartEntity
import com.dalrotia.client.net.IView
import com.dalrotia.client.ui.module_shop.ui.ShopRequests
import org.greenrobot.eventbus.EventBus

/**
 * The shop requests (ShopRequests) as the business screens call them: a piece more or less of a
 * product is stored in the server's cart of the shop, and the stored line then goes to the screen
 * as a BusinessUpdateCartEvent (BusinessDeleteCartEvent when none is left).
 */
open class BusinessShopRequests<V : IView> : ShopRequests<V>() {

    /** Adds the line's quantity to the shop's stored cart. */
    fun addCart(shopId: String?, line: AddCartEntity) = changeStoredLine(shopId, line.productId, line.productSkuId, line.quantity, line)

    /** Takes one piece of a product off the shop's stored cart. */
    fun setBusinessDeleteCart(shopId: String?, productId: Int) = changeStoredLine(shopId, productId, null, -1, null)

    private fun changeStoredLine(shopId: String?, productId: Int?, skuId: Int?, delta: Int, newLine: AddCartEntity?) {
        fun AddCartEntity.isLine() = this.productId == productId && (skuId == null || productSkuId == skuId)
        getCartListByShop(shopId ?: "") { cart ->
            val line = cart.firstOrNull { it.isLine() } ?: newLine?.also { cart.add(it) } ?: return@getCartListByShop
            line.quantity = (if (line === newLine) 0 else line.quantity) + delta
            if (line.quantity <= 0) {
                line.quantity = 0
                EventBus.getDefault().post(BusinessDeleteCartEvent(line))
                return@getCartListByShop
            }
            val send = ArrayList(cart.map {
                SendAddCartEntity((shopId ?: "0").toInt(), "365", it.productId, it.quantity, it.productSkuCode,
                    productSkuId = it.productSkuId, formData = it.formData)
            })
            addCart(shopId, send) {
                getCartListByShop(shopId ?: "") { stored ->
                    stored.firstOrNull { it.isLine() }?.let { EventBus.getDefault().post(BusinessUpdateCartEvent(it)) }
                }
            }
        }
    }

    /** updateGenerateConfirmOrder with the answer and a failure told apart. */
    fun updateGenerateConfirmOrder(
        orderId: Int, shopId: String, category: String, addressId: Int, pickupId: Int,
        pickupDay: String?, pickupTime: String?, note: String?, receiveWay: String, isUseCoin: Int,
        cartList: ArrayList<AddCartEntity>, onSuccess: (CartOrderEntityStateEntity) -> Unit,
        onError: (CartOrderEntityStateEntity) -> Unit
    ) = updateGenerateConfirmOrder(orderId, shopId, category, addressId, pickupId, pickupDay, pickupTime, note,
        receiveWay, isUseCoin, cartList) { if (it.code == 0) onSuccess(it) else onError(it) }
}
