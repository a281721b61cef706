/*
 * Receives each page of orders from ShopOrderListPresenter, flagged as first page or next.
 */
package com.dalrotia.client.ui.module_shop.fragment

import com.brineno.guanhuaiclient.entity.OrderDetail
import com.dalrotia.client.net.IView

interface ShopOrderListView : IView {
    fun getOrderDataSuccess(isLoadMore: Boolean, data: List<OrderDetail>)
}
