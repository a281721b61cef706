/*
 * Shows the shop's description text passed in the arguments; no request is made.
 */
package com.dalrotia.client.ui.module_shop.fragment

import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.ShopDescFragmentBinding
import com.dalrotia.client.net.IView

/** The shop page's "简介" tab: the shop's description ("desc"). */
class ShopDescFragment : BaseFragment<BasePresenter<IView>, ShopDescFragmentBinding>(), IView {
    override fun initVariable() {
    }

    override fun initView() {
        // Without arguments or a "desc" entry, the text is set to null and the view stays empty.
        binding.desc.text = arguments?.getString("desc")
    }

    override fun loadData() {
    }
}
