package com.dalrotia.client.ui.module_shop.ui

import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.ActivityBaiduMapBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.net.IView

/**
 * The shop's address ("address" extra). No map SDK is in this build, so the address is shown as
 * text.
 */
class BaiduMapActivity : BaseActivity<BasePresenter<IView>, ActivityBaiduMapBinding>(), IView {
    override fun initVariable() {
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = "店铺地址"
        binding.titleBar.ivBack.clickNoRepeat { finish() }
        binding.address.text = intent.getStringExtra("address")
    }

    override fun loadData() {
    }
}
