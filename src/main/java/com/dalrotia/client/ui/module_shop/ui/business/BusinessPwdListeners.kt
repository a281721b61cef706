/*
 * Builds the pay-password listeners of the two business screens that pay a zero-amount order with
 * coins. Both share one private listener; each factory passes a lambda that calls its screen's
 * presenter with the screen's orderId, and the listener turns the answer into a route to the pay
 * result screen, then closes the screen.
 */
package com.dalrotia.client.ui.module_shop.ui.business

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.AddCartStateEntity
import com.dalrotia.client.ui.module_shop.listener.PwdListener

/**
 * The pay password of a zero-amount business order: the order is paid with coins, then the result
 * screen opens and the screen closes.
 */
private class CoinsPwdListener(
    private val activity: Activity,
    private val pay: (String, (AddCartStateEntity) -> Unit) -> Unit
) : PwdListener {
    override fun inputPwdSuccess(pwd: String) {
        // If the screen's presenter is null, the call is skipped, the callback never runs and the
        // screen stays open.
        pay(pwd) {
            val result = ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                .withString("payFrom", "user")
            // Code 0 routes with pay_result 1; any other code routes with pay_result 2 and the
            // server's message as pay_error_msg.
            if (it.code == 0) {
                result.withInt("pay_result", 1)
            } else {
                result.withInt("pay_result", 2).withString("pay_error_msg", it.message)
            }
            result.navigation()
            // The screen closes only after the answer has come and the result screen has been
            // started.
            activity.finish()
        }
    }
}

fun pwdListenerFor(activity: OneNewsOneShopBusinessMoreProductActivity): PwdListener =
    CoinsPwdListener(activity) { pwd, done -> activity.mPresenter?.useCoinsPay(activity.orderId, pwd, done) }

fun pwdListener(activity: OneNewsOneShopBusinessShopActivity): PwdListener =
    CoinsPwdListener(activity) { pwd, done -> activity.mPresenter?.useCoinsPay(activity.orderId, pwd, done) }
