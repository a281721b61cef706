/*
 * Lists the orders a pickup point hands out for one shop, read from the extras "shop_id" and
 * "pickup_id". initVariable reads both ids, initView binds the title bar and list, and loadData
 * asks ShopOrderListPresenter for the orders. The presenter hands them back through
 * getOrderDataSuccess, which fills orderAdapter; each row shows the order number, the buyer and a
 * nested list of product pictures.
 */
package com.dalrotia.client.ui.module_business

import com.brineno.guanhuaiclient.entity.OrderDetail
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneShopBusinessMainBinding
import com.dalrotia.client.databinding.ItemBusinessPickupOrderBinding
import com.dalrotia.client.ui.module_shop.fragment.ShopOrderListPresenter
import com.dalrotia.client.ui.module_shop.fragment.ShopOrderListView
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

/**
 * The orders a pickup point hands out for a shop (extras "shop_id", "pickup_id"): each order's
 * number, its buyer and its products' pictures (OrderProductImageAdapter).
 */
class OneNewsOneShopBusinessMainActivity :
    BaseActivity<ShopOrderListPresenter, ActivityOneNewsOneShopBusinessMainBinding>(), ShopOrderListView {

    /**
     * Both ids stay 0 when the intent lacks the extra, and are sent as they are.
     */
    private var shopId = 0
    private var pickupId = 0

    /**
     * Built once with the activity and set on rvList in initView, so it outlives every row bind.
     */
    private val orderAdapter = object : BindingQuickAdapter<OrderDetail, ItemBusinessPickupOrderBinding>() {
        override fun convert(holder: BindingHolder<ItemBusinessPickupOrderBinding>, order: OrderDetail) {
            holder.binding.orderSn.text = order.orderSn ?: ""
            holder.binding.userName.text = order.sname ?: ""
            // Every bind gives the row's picture list a fresh OrderProductImageAdapter, so a
            // recycled row never keeps the pictures of the order it showed before.
            holder.binding.rvImage.adapter = OrderProductImageAdapter(this@OneNewsOneShopBusinessMainActivity).apply {
                setList(order.orderItemList)
            }
        }
    }

    override fun initVariable() {
        shopId = intent.getIntExtra("shop_id", 0)
        pickupId = intent.getIntExtra("pickup_id", 0)
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.orderlist_pickup_title)
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.rvList.adapter = orderAdapter
    }

    override fun loadData() {
        // One request with the ids from initVariable, which runs first; the first argument is
        // passed as -1.
        mPresenter?.getPickupOrderList(-1, shopId, pickupId)
    }

    /**
     * Replaces the whole list with data whatever isLoadMore says, so each answer shows only its
     * own orders.
     */
    override fun getOrderDataSuccess(isLoadMore: Boolean, data: List<OrderDetail>) {
        orderAdapter.setList(data)
    }
}
