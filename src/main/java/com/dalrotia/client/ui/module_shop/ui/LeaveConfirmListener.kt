package com.dalrotia.client.ui.module_shop.ui

import android.app.Activity
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener

/**
 * "确定放弃付款?": the cancel button ("确认离开") leaves the cashier, the confirm button ("继续支付")
 * stays.
 */
class LeaveConfirmListener(private val activity: Activity) : PopConfirmListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
        activity.finish()
    }
}
