/*
 * Loads the shop's details through ShopHomePresenter and shows its name and rounded logo.
 */
package com.dalrotia.client.ui.module_shop.fragment

import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.ShopHomeFragmentBinding
import com.dalrotia.client.net.IView
import com.dalrotia.client.other.GlideEngine

/** The "首页" tab of a school-uniform shop: the shop's logo and name ("shopId"). */
class ShopHomeFragment : BaseFragment<ShopHomePresenter, ShopHomeFragmentBinding>(), IView {
    override fun initVariable() {
    }

    override fun initView() {
    }

    override fun loadData() {
        // A missing shopId is sent as an empty string. The callback fills the views once details
        // arrive, and a null logo reaches the image loader as an empty path.
        mPresenter?.loadShopDetail(arguments?.getString("shopId") ?: "") {
            binding.name.text = it.shopDetails?.name
            GlideEngine.getInstance().loadRoundedPhoto(requireContext(), it.shopDetails?.logo ?: "", binding.image, 10)
        }
    }
}
