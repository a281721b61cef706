package com.dalrotia.client.ui.module_shop.ui

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.dalrotia.client.databinding.ActivityOneShopDetailBinding
import com.dalrotia.client.ui.module_shop.listener.PwdListener

/** The shop page's support icon: no support page is in this build, so it does nothing. */
class SupportImageClickListener : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

/** The shop page's pay-code entry: no pay-code page opens from the shop page in this build. */
class QrCodeClickListener : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

/** The address icon of the shop page opens the shop's address on the map screen. */
class AddressIconClickListener(
    private val binding: ActivityOneShopDetailBinding,
    private val activity: OneNewsOneShopDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(
            Intent(activity, BaiduMapActivity::class.java).putExtra("address", binding.addressName.text.toString())
        )
    }
}

/** The address text of the shop page: the same as its icon. */
class AddressNameClickListener(
    private val binding: ActivityOneShopDetailBinding,
    private val activity: OneNewsOneShopDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) = AddressIconClickListener(binding, activity).invoke(view)
}

/** The server's cart replaces the page's and the rows are redrawn. */
class CartListCallback(private val activity: OneNewsOneShopDetailActivity) : (ArrayList<AddCartEntity>) -> Unit {
    override fun invoke(list: ArrayList<AddCartEntity>) {
        activity.cartList = list
        activity.refreshPage(true)
    }
}

/** A cart the server refused to store is told with its message. */
class AddCartCallback : (AddCartStateEntity) -> Unit {
    override fun invoke(state: AddCartStateEntity) {
        if (state.code != 0) ToastUtils.showShort(state.message)
    }
}

/** The same for emptying the cart on the server. */
class ClearCartCallback : (AddCartStateEntity) -> Unit {
    override fun invoke(state: AddCartStateEntity) {
        if (state.code != 0) ToastUtils.showShort(state.message)
    }
}

/** The same for a cart emptied from the cart popup. */
class ClearCartEventCallback : (AddCartStateEntity) -> Unit {
    override fun invoke(state: AddCartStateEntity) {
        if (state.code != 0) ToastUtils.showShort(state.message)
    }
}

/**
 * The pay password of a zero-amount order: the order is paid with coins, then the result screen
 * opens and the shop page closes.
 */
class UserPwdListener(private val activity: OneNewsOneShopDetailActivity) : PwdListener {
    override fun inputPwdSuccess(pwd: String) {
        activity.mPresenter?.useCoinsPay(activity.orderId, pwd) {
            val result = ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                .withString("payFrom", "user")
            if (it.code == 0) {
                result.withInt("pay_result", 1)
            } else {
                result.withInt("pay_result", 2).withString("pay_error_msg", it.message)
            }
            result.navigation()
            activity.finish()
        }
    }
}
