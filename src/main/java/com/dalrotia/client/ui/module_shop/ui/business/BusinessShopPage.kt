package com.dalrotia.client.ui.module_shop.ui.business

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.ext.QuantityOperationResult
import com.dalrotia.client.ext.increaseQuantity
import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopBusinessProductDetailActivity

/** The business shop page's product screen and category screen. */
typealias ProductDetailActivity = OneNewsOneShopBusinessProductDetailActivity
typealias ProductTypeActivity = OneNewsOneShopBusinessMoreProductActivity

/** The extras the product screen reads. */
const val PRODUCT_ID = "product_id"
const val shop_id = "shop_id"

/** Opens screen T with the extras the block puts in. */
inline fun <reified T : Activity> Activity.launchByActivity(block: Intent.() -> Unit) =
    startActivity(Intent(this, T::class.java).apply(block))

/** Opens screen T with the given extras. */
inline fun <reified T : Activity> Activity.jumpToPage(vararg extras: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).putExtras(bundleOf(*extras)))

/**
 * The quantity a product row steps down to, by the rows' own rule (as ShopProductEntity.decreaseQuantity):
 * 0 takes the product out of the cart, below 0 is refused.
 */
fun validateQuantity(quantity: Int, stock: Int, bottomLimit: Int, topLimit: Int): QuantityOperationResult =
    increaseQuantity(quantity + 1, stock, false, bottomLimit, topLimit, -1)

/** A product row's cart line, with the product's name, price and picture as the server's cart lines carry them. */
fun AddCartEntity.withProduct(product: ShopProductEntity) = apply {
    name = product.name
    price = product.price
    pic = product.pic
}

fun CharSequence?.ifNullOrEmpty(): Boolean = isNullOrEmpty()

fun zLogE(msg: String) {
    Log.e("BusinessShop", msg)
}
