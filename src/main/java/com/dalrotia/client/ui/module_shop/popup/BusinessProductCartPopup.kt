package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AddCartEntity
import com.brineno.guanhuaiclient.entity.BusinessCartBuyEvent
import com.brineno.guanhuaiclient.entity.BusinessClearCartEvent
import com.brineno.guanhuaiclient.entity.BusinessDeleteCartEvent
import com.brineno.guanhuaiclient.entity.BusinessUpdateCartEvent
import com.dalrotia.client.databinding.PopupProductCartBinding
import com.dalrotia.client.ext.calculateTotalAmount
import com.dalrotia.client.ext.clickNoRepeat
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus

/**
 * The business cart of a shop: its lines with -/+ and a typed quantity (BusinessProductCartAdapter),
 * the total, "清空购物车" and "去结算". A changed line goes to the screen as a BusinessUpdateCartEvent,
 * which stores the cart on the server.
 */
class BusinessProductCartPopup(
    context: Context,
    private val shopId: String,
    private val cartList: ArrayList<AddCartEntity>,
    private val isRefresh: Boolean = true
) : BottomPopupView(context) {

    /** Told each change: the line's key, 1 for one fewer, 2 for one more, 3 typed, and the new quantity. */
    interface CartListener {
        fun onDataChange(sk: String, action: Int, quantity: String)
    }

    var cartListener: CartListener? = null
    private lateinit var binding: PopupProductCartBinding
    private val adapter = BusinessProductCartAdapter(context, this, shopId)

    override fun onCreate() {
        binding = PopupProductCartBinding.inflate(LayoutInflater.from(context), this, true)
        cartList.forEach { if (it.sk.isNullOrEmpty()) it.sk = "${it.productId}_${it.productSkuId}" }
        cartListener = object : CartListener {
            override fun onDataChange(sk: String, action: Int, quantity: String) {
                val line = cartList.firstOrNull { it.sk == sk } ?: return
                // More than the stock holds is taken back (a typed quantity to the stock), unless
                // the stock is bottomless.
                if (action != 1 && line.isBottomless != 1 && line.quantity > line.stock) {
                    ToastUtils.showShort("库存仅剩${line.stock}件")
                    if (action == 2) {
                        line.quantity -= 1
                        adapter.notifyDataSetChanged()
                        return
                    }
                    line.quantity = line.stock
                }
                line.isRefresh = isRefresh
                EventBus.getDefault().post(
                    if (line.quantity > 0) BusinessUpdateCartEvent(line) else BusinessDeleteCartEvent(line)
                )
                adapter.notifyDataSetChanged()
                showTotal()
            }
        }
        binding.rvList.adapter = adapter
        adapter.setList(cartList)
        showTotal()
        binding.clear.clickNoRepeat {
            dismiss()
            EventBus.getDefault().post(BusinessClearCartEvent(true))
        }
        binding.buy.clickNoRepeat {
            dismiss()
            EventBus.getDefault().post(BusinessCartBuyEvent())
        }
    }

    private fun showTotal() {
        binding.total.text = "合计：￥${calculateTotalAmount(cartList)}"
    }
}
