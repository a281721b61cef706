package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.PayMethodVirtualCoin
import com.dalrotia.client.ui.module_shop.listener.PayMethodListener
import com.lxj.xpopup.core.BottomPopupView

/**
 * The payment-method order of the pay code: the coins first to last. Tapping one moves it to the
 * front of the list (the caller's list itself) and tells the listener.
 */
class PaymentOrderPopup(
    context: Context,
    private val payOrder: ArrayList<PayMethodVirtualCoin>,
    private val listener: PayMethodListener
) : BottomPopupView(context) {

    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 40, 40, 40)
        }
        box.addView(TextView(context).apply { text = "优先使用以下付款方式"; textSize = 16f; setTextColor(Color.BLACK) })
        payOrder.forEach { coin ->
            box.addView(TextView(context).apply {
                text = "${coin.virtualCoinName}（余额：${coin.amount}）"
                setTextColor(Color.DKGRAY)
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    payOrder.remove(coin)
                    payOrder.add(0, coin)
                    dismiss()
                    listener.onSelect()
                }
            })
        }
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
