package com.dalrotia.client.ui.module_pos

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.PosAddCartEntity
import com.dalrotia.client.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** Removes a line from the cart. */
class OrderDeleteCallback(private val act: OneNewsPosMainActivity, private val item: PosAddCartEntity) : (View) -> Unit {
    override fun invoke(view: View) {
        act.cartList.remove(item)
        act.refreshPage()
    }
}

/** One piece fewer; the line goes when none is left. */
class OrderSubCallback(private val item: PosAddCartEntity, private val act: OneNewsPosMainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        item.quantity -= 1
        if (item.quantity <= 0) act.cartList.remove(item)
        act.refreshPage()
    }
}

/** One piece more, within the stock unless the stock is bottomless. */
class OrderAddCallback(private val item: PosAddCartEntity, private val act: OneNewsPosMainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (item.isBottomless == 0 && item.quantity + 1 > item.stock) {
            act.mPresenter?.showToastPopup("库存不足，无法加入更多")
            return
        }
        item.quantity += 1
        act.refreshPage()
    }
}

/**
 * A tap on a line's quantity asks for the quantity (a weight, with decimals, for weighed goods);
 * more than the stock is refused unless the stock is bottomless, 0 removes the line.
 */
class OrderAmountCallback(private val item: PosAddCartEntity, private val act: OneNewsPosMainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        XPopup.Builder(act).asCustom(PosAmountPopup(act, item) { value ->
            if (item.isBottomless == 0 && value > item.stock) {
                act.mPresenter?.showToastPopup("库存不足，无法加入更多")
                return@PosAmountPopup
            }
            item.quantity = value
            if (item.quantity <= 0) act.cartList.remove(item)
            act.refreshPage()
        }).show()
    }
}

/** The quantity input of [OrderAmountCallback]. */
class PosAmountPopup(context: Context, private val item: PosAddCartEntity, private val confirm: (Double) -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_pos_qrcode

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_code)
        input.inputType = if (item.weigh == 1) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER
        input.hint = item.name
        findViewById<TextView>(R.id.tv_confirm).text = context.getString(R.string.pos_confirm)
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val value = input.text.toString().toDoubleOrNull() ?: return@setOnClickListener
            dismiss()
            confirm(if (item.weigh == 1) value else value.toInt().toDouble())
        }
    }
}
