package com.dalrotia.client.ui.module_shop.ui.order

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.ActivityOneNewsOneShopOrderClassBinding
import com.dalrotia.client.ui.module_shop.fragment.ShopOrderListFragment

/**
 * 我的订单: a tab strip of order statuses, each tab the user's ShopOrderListFragment of that status.
 * The extra "position" picks the tab shown first (0 全部, 1 待付款 … 5 售后, as the wallet's order row
 * and icons pass it).
 */
class OneNewsOneShopOrderClassActivity : BaseActivity<BasePresenter<*>, ActivityOneNewsOneShopOrderClassBinding>() {

    /** The status each tab lists, in tab order. */
    private val statuses = intArrayOf(
        ShopOrderListFragment.ALL_ORDER_TYPE,
        ShopOrderListFragment.ORDER_PENDING_PAYMENT_TYPE,
        ShopOrderListFragment.ORDER_PENDING_SHIPMENT_TYPE,
        ShopOrderListFragment.ORDER_SHIPPED_TYPE,
        ShopOrderListFragment.ORDER_FINISH_TYPE,
        ShopOrderListFragment.ORDER_RETURN_TYPE
    )
    private var position = 0

    override fun initVariable() {
        position = intent.getIntExtra("position", 0)
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = getString(R.string.orderlist_title)
        binding.titleBar.ivBack.setOnClickListener { finish() }
        val fragments = ArrayList<Fragment>()
        for (status in statuses) {
            fragments.add(ShopOrderListFragment().apply { arguments = bundleOf("page_type" to status, "order_type" to 0) })
        }
        binding.tabLayout.setViewPager(binding.vp, resources.getStringArray(R.array.orderlist_tabs), fragments, supportFragmentManager)
        binding.tabLayout.currentTab = position.coerceIn(0, statuses.size - 1)
    }

    override fun loadData() {
    }
}
