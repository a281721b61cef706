/*
 * Searches one shop, by shopId, with the typed keyword. A tapped product goes to the market
 * product tap handling, which opens the specs or adds one piece.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.ui.module_pos.MarketSearchPageCloseCallback
import com.dalrotia.client.ui.module_pos.OneNewsPosMainPresenter
import com.dalrotia.client.ui.module_pos.PosProductClickCallback

/** A market shop's search by name or barcode within the shop. */
class PosMarketSearchPopup(
    context: Context,
    private val shopId: Int,
    presenter: OneNewsPosMainPresenter,
    onClose: MarketSearchPageCloseCallback
) : PosProductSearchPopup(context, presenter, onClose) {

    override fun createAdapter() = PosMarketProductAdapter(context, this)

    /**
     * shopId limits the search to this shop; the food search passes null in this place.
     */
    override fun search(isLoadMore: Boolean) = presenter.searchProduct(shopId, keyword, isLoadMore)

    override fun onProduct(item: ShopProductEntity, view: View) = PosProductClickCallback(item, act)(view)
}
