package com.dalrotia.client.ui.module_shop.ui

import android.app.Activity
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener

/**
 * "确定放弃付款?" of the Suixi cashier: "确认离开" leaves, "继续支付" stays.
 */
class AbandonPayConfirmListener(private val activity: Activity) : PopConfirmListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
        activity.finish()
    }
}
