/*
 * Shows a shop's name, phone, address and logo, all taken from intent extras; nothing is loaded
 * over the network because loadData is empty. The address text and its icon both open
 * BaiduMapActivity with the address. The phone text and its icon both open a CallPhonePop dialog.
 * The dialog reads the number back from the phoneName view's text, not from mShopPhone, so the two
 * match only while that text stays as initView set it.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.lxj.xpopup.XPopup
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneShopNameDetailBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.net.IView
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_store.popup.CallPhonePop

class OneNewsOneShopNameDetailActivity: BaseActivity<OneNewsOneShopDetailPresenter, ActivityOneShopNameDetailBinding>(), IView {
    private var mShopName: String? = ""
    private var mShopAddress: String? = ""
    private var mShopPhone: String? = ""
    private var shopLogo: String? = ""

    override fun initVariable() {
        // These keys must match the ones OneNewsOneShopHomeActivity writes with ARouter; any
        // missing key leaves its field null.
        mShopName = intent.getStringExtra("shopName")
        mShopAddress = intent.getStringExtra("shopAddress")
        mShopPhone = intent.getStringExtra("shopPhone")
        shopLogo = intent.getStringExtra("shopLogo")
    }

    override fun initView() {
        binding.apply {
            root.background = ColorDrawable(Color.parseColor("#EFEFEF"))
            name.setText(mShopName)
            phoneName.setText(mShopPhone)
            // Both icons are made visible whether or not the phone or address is null or empty.
            imagePhone.visibility = View.VISIBLE
            addressName.setText(mShopAddress)
            imageAddress.visibility = View.VISIBLE


            GlideEngine.Companion.instance.loadRoundedPhoto(
                this@OneNewsOneShopNameDetailActivity,
                shopLogo ?: "",
                image,
                10
            )

            imageAddress.clickNoRepeat {
                startActivity(
                    Intent(this@OneNewsOneShopNameDetailActivity, BaiduMapActivity::class.java)
                        .putExtra("address", mShopAddress))
            }

            // Opens the same screen as the icon handler above. A null address is put into the
            // intent as a null extra.
            addressName.clickNoRepeat {
                startActivity(
                    Intent(this@OneNewsOneShopNameDetailActivity, BaiduMapActivity::class.java)
                        .putExtra("address", mShopAddress))
            }

            phoneName.clickNoRepeat {
                XPopup.Builder(this@OneNewsOneShopNameDetailActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(CallPhonePop(this@OneNewsOneShopNameDetailActivity, binding.phoneName.text.toString())).show()
            }

            imagePhone.clickNoRepeat {
                XPopup.Builder(this@OneNewsOneShopNameDetailActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(CallPhonePop(this@OneNewsOneShopNameDetailActivity, binding.phoneName.text.toString())).show()
            }
        }
    }

    override fun loadData() {
    }
}
