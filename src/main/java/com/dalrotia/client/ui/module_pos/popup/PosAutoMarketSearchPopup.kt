/*
 * Opens the market search with a scanned barcode already searched, so the cashier sees its
 * products without typing; taps act as market product taps, and closing runs an empty callback.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import android.view.View
import com.brineno.guanhuaiclient.entity.ShopProductEntity
import com.dalrotia.client.ui.module_pos.OneNewsPosMainPresenter
import com.dalrotia.client.ui.module_pos.PosProductClickCallback

/** The products of a scanned barcode, searched as soon as the popup opens. */
class PosAutoMarketSearchPopup(
    context: Context,
    private val shopId: Int,
    barcode: String,
    presenter: OneNewsPosMainPresenter
) : PosProductSearchPopup(context, presenter, {}) {

    init {
        // Set before onCreate, so the base class puts the barcode into the input field.
        keyword = barcode
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, because the base class creates the adapter there.
        search(false)
    }

    override fun createAdapter() = PosAutoMarketProductAdapter(context, this)

    override fun search(isLoadMore: Boolean) = presenter.searchProduct(shopId, keyword, isLoadMore)

    override fun onProduct(item: ShopProductEntity, view: View) = PosProductClickCallback(item, act)(view)
}
