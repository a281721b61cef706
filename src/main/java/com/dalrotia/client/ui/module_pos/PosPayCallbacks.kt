package com.dalrotia.client.ui.module_pos

import android.view.View
import com.brineno.guanhuaiclient.entity.NewMyCashDataEntity
import com.brineno.guanhuaiclient.entity.PosCartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.ShopScanStateEntity
import com.dalrotia.client.databinding.ActivityPosMainBinding
import com.dalrotia.client.ui.listener.QrcodeListener

/** The cart's order is made: its id is kept for the payment, which starts at once. */
class ConfirmOrderCallback(private val act: OneNewsPosMainActivity) : (PosCartOrderEntityStateEntity) -> Unit {
    override fun invoke(entity: PosCartOrderEntityStateEntity) {
        val order = entity.data
        if (entity.code != 0 || order == null || order.id <= 0) {
            act.mPresenter?.showToastPopup(entity.msg ?: "下单失败")
            return
        }
        act.payOrderId = order.id
        act.startPay(order.id)
    }
}

/** The overview's figures after the cashier account is fetched again, for the day shown. */
class EnterCashCallback(private val act: OneNewsPosMainActivity, private val binding: ActivityPosMainBinding) :
    (NewMyCashDataEntity) -> Unit {
    override fun invoke(entity: NewMyCashDataEntity) {
        if (entity.id > 0) {
            act.mNewMyCashDataEntity = entity
            binding.orderAll.emptyLayout.visibility = View.GONE
            binding.orderAll.contentLayout.visibility = View.VISIBLE
            if (act.dayType == 1) {
                binding.orderAll.orderNum.text = entity.todayOrderNum.toString()
                binding.orderAll.moneyNum.text = "￥" + entity.todayAmount.toString()
            } else {
                binding.orderAll.orderNum.text = entity.beforeOrderNum.toString()
                binding.orderAll.moneyNum.text = "￥" + entity.beforeAmount.toString()
            }
        } else {
            binding.orderAll.emptyLayout.visibility = View.VISIBLE
            binding.orderAll.contentLayout.visibility = View.GONE
        }
    }
}

/** The keypad's amount: the customer's scanned code is sent with it. */
class QrcodeCallback(private val act: OneNewsPosMainActivity) : QrcodeListener {
    override fun onPageClose(result: Boolean) {
    }

    override fun onScanSuccess(message: String) {
        val barCode = message.split(",")[0]
        val cash = act.mNewMyCashDataEntity ?: return
        act.mPresenter?.amountScanCode(barCode, act.displayText, cash.id.toString(), OrderScanCallback(act, 0))
    }
}

/**
 * The payment's outcome: on success the cart (or the keypad) is cleared and the cashier hears it;
 * otherwise the reason is shown.
 */
class OrderScanCallback(private val act: OneNewsPosMainActivity, private val payOrderId: Int) : (ShopScanStateEntity) -> Unit {
    override fun invoke(entity: ShopScanStateEntity) {
        if (entity.code != 0) {
            act.mPresenter?.showToastPopup(entity.msg ?: "收款失败")
            return
        }
        act.speak("收款成功")
        if (payOrderId > 0) {
            act.clearOrder()
        } else {
            act.getBinding().moneyAll.moneyText.text = ""
            act.displayText = "0"
        }
        act.mPresenter?.showToastPopup("收款成功")
    }
}

/** Hears whether the speech engine started; the cashier works without speech too. */
object TextToSpeechInitCallback : (Boolean) -> Unit {
    var ready = false

    override fun invoke(success: Boolean) {
        ready = success
    }
}
