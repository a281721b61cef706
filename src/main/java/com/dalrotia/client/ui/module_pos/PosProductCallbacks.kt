package com.dalrotia.client.ui.module_pos

import android.view.View
import com.brineno.guanhuaiclient.entity.PosAddCartEntity
import com.brineno.guanhuaiclient.entity.PosAddCartEvent
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import org.greenrobot.eventbus.EventBus

/**
 * A tap on a food shop's product: a product with specs opens the spec popup (through its SKUs),
 * one without goes into the cart as one piece.
 */
class CategoryProductClickCallback(private val item: ShopProductEntity, private val act: OneNewsPosMainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!item.productAttributeList.isNullOrEmpty()) {
            act.mPresenter?.getShopProductSkuList(item)
        } else {
            addToCart(item)
        }
    }
}

/**
 * A tap on a market shop's product (a product with its SKU): it goes into the cart as one piece,
 * or opens the spec popup when it has specs.
 */
class PosProductClickCallback(private val item: ShopProductEntity, private val act: OneNewsPosMainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!item.productAttributeList.isNullOrEmpty()) {
            act.mPresenter?.getShopProductSkuList(item)
        } else {
            addToCart(item)
        }
    }
}

/** Puts one piece of a product without specs into the cashier's cart. */
internal fun addToCart(item: ShopProductEntity) {
    EventBus.getDefault().post(PosAddCartEvent(PosAddCartEntity().apply {
        name = item.name
        productId = item.id
        coinId = item.coinId
        quantity = 1.0
        productCategoryId = item.productCategoryId ?: 0
        productSkuId = item.skuStock?.id
        price = item.price
        pic = item.pic
        productSkuCode = item.skuStock?.productSkuCode
        stock = item.stock
        isBottomless = item.isBottomless
        weigh = item.weigh
    }))
}

/** Called when the food search popup closes; the screen keeps its state. */
class FoodSearchPageCloseCallback : () -> Unit {
    override fun invoke() {
    }
}

/** Called when the market search popup closes; the screen keeps its state. */
class MarketSearchPageCloseCallback : () -> Unit {
    override fun invoke() {
    }
}
