/*
 * Shows a shop's header from a shop id in the intent: loadData asks ShopHomePresenter for the shop
 * detail, caches name, address, phone and logo in fields, and draws the logo and name. Tapping
 * linearLayout24 passes those cached fields through ARouter to OneNewsOneShopNameDetailActivity,
 * so a tap before the detail callback runs sends the starting empty values. The getShopHome call
 * sits inside the detail callback, so it starts only after the detail response arrives.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ShopHomeFragmentBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.withLogin
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.fragment.ShopHomePresenter

class OneNewsOneShopHomeActivity: BaseActivity<ShopHomePresenter, ShopHomeFragmentBinding>(), OneNewsOneShopDetailView {
    private var shopId = ""
    private var shopName: String? = ""
    private var shopLogo = ""
    private var shopAddress: String? = ""
    private var shopPhone: String? = ""

    override fun initVariable() {
        // A missing extra becomes an empty id instead of null, and that empty id is still sent to
        // the presenter.
        shopId = intent.getStringExtra("shop_id") ?: ""
    }

    override fun initView() {
        binding.apply {
            root.background = ColorDrawable(Color.parseColor("#EFEFEF"))

            linearLayout24.clickNoRepeat {
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopNameDetailActivity")
                    .withString("shopName", shopName)
                    .withString("shopLogo", shopLogo)
                    .withString("shopAddress", shopAddress)
                    .withString("shopPhone", shopPhone)
                    .withLogin().navigation()
            }
        }
    }

    override fun loadData() {
        showPopupLoading()
        mPresenter?.loadShopDetail(shopId) {
            // When shopDetails is null the cached fields keep their old values and nothing is
            // drawn, but getShopHome below still runs.
            if (it.shopDetails != null) {
                shopName = it.shopDetails!!.name
                shopAddress = it.shopDetails!!.addr
                shopPhone = it.shopDetails!!.mobile
                shopLogo = it.shopDetails!!.logo ?: ""

                // A null logo becomes an empty path; 10 is the corner value passed with the
                // rounded load into binding.image.
                GlideEngine.Companion.instance.loadRoundedPhoto(this,it.shopDetails!!.logo ?: "", binding.image,10)
                binding.name.setText(it.shopDetails!!.name)
            }
            mPresenter?.getShopHome(shopId) {
            }
        }
    }

    private fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }
}
