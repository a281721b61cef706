package com.dalrotia.client.ui.module_shop.ui

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.PrepayResponse

/**
 * The Suixi cashier's pay answer: the aggregate payment's cashier page (params) opens in the
 * browser; the result comes back as a WxPaySuccess event. A refused request shows its message.
 */
class SuixiPayCallback(private val activity: OneNewsOneShopSuixiPayActivity) : (PrepayResponse) -> Unit {
    override fun invoke(response: PrepayResponse) {
        val url = response.data.params
        if (response.code == 0 && !url.isNullOrEmpty()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            ToastUtils.showShort(response.message ?: "支付发起失败")
        }
    }
}
