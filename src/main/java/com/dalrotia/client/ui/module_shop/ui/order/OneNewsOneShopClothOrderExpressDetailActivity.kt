package com.dalrotia.client.ui.module_shop.ui.order

import com.brineno.guanhuaiclient.entity.OrderDetail
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.ActivityOneNewsOneShopClothOrderExpressDetailBinding

/**
 * A school-uniform order as the order list hands it over (extras "OrderDetail", "shopName"): the
 * shop, the tracking number once shipped, and each item with its spec and student.
 */
class OneNewsOneShopClothOrderExpressDetailActivity :
    BaseActivity<BasePresenter<*>, ActivityOneNewsOneShopClothOrderExpressDetailBinding>() {

    private var order: OrderDetail? = null
    private var shopName: String? = null
    private val adapter = OneNewsOneShopClothOrderExpressStoreAdapter()

    override fun initVariable() {
        order = intent.getParcelableExtra("OrderDetail")
        shopName = intent.getStringExtra("shopName")
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.orderlist_express_title)
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.shopName.text = shopName ?: ""
        val deliverySn = order?.delivery?.deliverySn
        binding.deliverySn.text = if (deliverySn.isNullOrEmpty()) "" else getString(R.string.orderlist_delivery_sn, deliverySn)
        binding.rvList.adapter = adapter
        adapter.setList(order?.orderItemList)
    }

    override fun loadData() {
    }
}
