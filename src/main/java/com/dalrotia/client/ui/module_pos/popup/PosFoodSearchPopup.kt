package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.ui.module_pos.CategoryProductClickCallback
import com.dalrotia.client.ui.module_pos.FoodSearchPageCloseCallback
import com.dalrotia.client.ui.module_pos.OneNewsPosMainPresenter

/** A food shop's search by product name; a product found is handled as a tap in its category. */
class PosFoodSearchPopup(context: Context, presenter: OneNewsPosMainPresenter, onClose: FoodSearchPageCloseCallback) :
    PosProductSearchPopup(context, presenter, onClose) {

    override fun createAdapter() = PosFoodProductAdapter(context, this)

    override fun search(isLoadMore: Boolean) = presenter.searchProduct(null, keyword, isLoadMore)

    override fun onProduct(item: ShopProductEntity, view: View) = CategoryProductClickCallback(item, act)(view)
}
