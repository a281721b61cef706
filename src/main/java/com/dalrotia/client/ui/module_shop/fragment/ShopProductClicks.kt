package com.dalrotia.client.ui.module_shop.fragment

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartEvent
import com.brineno.guanhuaiclient.entity.DeleteCartEvent
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.brineno.guanhuaiclient.entity.UpdateCartEvent
import com.dalrotia.client.databinding.ItemShopProductListBinding
import com.dalrotia.client.ext.gotoProductDetailActivity
import com.dalrotia.client.ext.increaseQuantity
import org.greenrobot.eventbus.EventBus

/** "选规格": the product's SKUs are fetched, then the spec popup opens. */
class SelectRuleClick(private val fragment: ShopProductListFragment, private val item: ShopProductEntity) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showPopupLoading()
        fragment.mPresenter?.getShopProductSkuList(item)
    }
}

/** The product's picture opens its product page. */
class ImageClick(private val item: ShopProductEntity, private val fragment: ShopProductListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        gotoProductDetailActivity(item.id, fragment.mShopDetailEntity?.shopDetails?.id?.toString())
    }
}

/** The product's name opens its product page. */
class NameClick(private val item: ShopProductEntity, private val fragment: ShopProductListFragment) : (View) -> Unit {
    override fun invoke(view: View) = ImageClick(item, fragment).invoke(view)
}

/** The cart line of a product without specs, with the given quantity. */
internal fun ShopProductEntity.toCartLine(quantity: Int) = AddCartEntity(
    name = name, productId = id, quantity = quantity, productSkuId = skuStock?.id, coinId = coinId,
    productCategoryId = productCategoryId, price = price, pic = pic, productSkuCode = skuStock?.productSkuCode,
    isBottomless = isBottomless, bottomless = isBottomless, weigh = weigh, stock = stock, refresh = true
).also {
    it.bottomLimit = bottomLimit
    it.topLimit = topLimit
}

/**
 * "－": one fewer in the cart; below the starting quantity (bottomLimit) the line leaves the cart.
 */
class SubClick(private val item: ShopProductEntity, private val binding: ItemShopProductListBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        val result = increaseQuantity(item.quantity, item.stock, item.isBottomless == 1, item.bottomLimit, item.topLimit, -1)
        if (result.errorMessage != null) {
            ToastUtils.showShort(result.errorMessage)
            return
        }
        if (result.effectiveQuantity >= maxOf(item.bottomLimit, 1)) {
            EventBus.getDefault().post(UpdateCartEvent(item.toCartLine(result.effectiveQuantity)))
        } else {
            EventBus.getDefault().post(DeleteCartEvent(item.toCartLine(0)))
        }
    }
}

/**
 * "＋": one more in the cart, within stock and limits (the first tap puts in the starting
 * quantity). A product with specs opens the spec popup instead.
 */
class AddClick(
    private val item: ShopProductEntity,
    private val fragment: ShopProductListFragment,
    private val binding: ItemShopProductListBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (item.productAttributeCategoryId != null) {
            SelectRuleClick(fragment, item).invoke(view)
            return
        }
        val result = item.quantity.increaseQuantity(item.stock, item.isBottomless == 1, item.bottomLimit, item.topLimit)
        if (result.errorMessage != null) {
            ToastUtils.showShort(result.errorMessage)
            return
        }
        val line = item.toCartLine(result.effectiveQuantity)
        EventBus.getDefault().post(if (item.quantity == 0) AddCartEvent(line) else UpdateCartEvent(line))
    }
}
