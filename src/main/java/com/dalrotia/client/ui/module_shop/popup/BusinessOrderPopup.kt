/*
 * Bottom sheet for confirming a business order. onCreate builds receive-way chips from the shop's
 * comma-separated codes, and each chip tap reruns showReceiveWay, which highlights the chosen chip
 * and reloads pickup points or addresses. With a ConfirmOrder it also shows the order lines in an
 * inserted RecyclerView, the coin switch, the total and the note, and confirm posts the note and
 * then BusinessConfirmOrderEvent.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brineno.guanhuaiclient.entity.BusinessChangeNoteEvent
import com.brineno.guanhuaiclient.entity.BusinessChangeReceiveWayEvent
import com.brineno.guanhuaiclient.entity.BusinessChangeVirtualCoinEvent
import com.brineno.guanhuaiclient.entity.BusinessConfirmOrderEvent
import com.brineno.guanhuaiclient.entity.CartOrderEntityStateEntity
import com.brineno.guanhuaiclient.entity.SelfPickupEntity
import com.brineno.guanhuaiclient.entity.ShopAddressEntity
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemShopLabelBinding
import com.dalrotia.client.databinding.PopupOrderBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.getReceiveWayName
import com.dalrotia.client.ext.isPickupReceiveWay
import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiService
import com.dalrotia.client.ui.module_shop.listener.SelectPickupAndAddressListener
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus

/**
 * Confirms a business order, as OrderPopup does for the shop: receive way, address or pickup point,
 * coins, note, the lines (BusinessOrderAdapter) and the amount; the choices go to the screen as
 * Business* events and through the listener. Without an order to confirm it only offers the
 * address or pickup point.
 */
class BusinessOrderPopup(
    context: Context,
    private val shopId: String,
    private val shopName: String,
    private val shopAddress: String,
    private val shopPhone: String,
    private var receiveWay: String,
    private val shopReceiveWay: String,
    private val confirmOrder: CartOrderEntityStateEntity.ConfirmOrder?,
    private val listener: SelectPickupAndAddressListener
) : BottomPopupView(context) {
    private lateinit var binding: PopupOrderBinding
    /**
     * Starts on; each toggle flips it and posts the new value, so the screen sees every change.
     */
    private var useCoin = true

    override fun onCreate() {
        binding = PopupOrderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.title.text = "确认订单 · $shopName"
        // Blank entries are dropped, so "a,,b" makes two chips. Each chip keeps its code in tag,
        // which showReceiveWay compares with receiveWay.
        shopReceiveWay.split(",").filter { it.isNotBlank() }.forEach { code ->
            binding.receiveWayLayout.addView(TextView(context).apply {
                text = getReceiveWayName(code)
                tag = code
                setPadding(20, 10, 20, 10)
                clickNoRepeat {
                    // receiveWay is updated before showReceiveWay runs, so the new chip is
                    // highlighted and its place list fetched. The event carries the display name,
                    // not the code.
                    receiveWay = code
                    showReceiveWay()
                    EventBus.getDefault().post(BusinessChangeReceiveWayEvent(getReceiveWayName(code)))
                }
            }, LinearLayout.LayoutParams(-2, -2))
        }
        // This first pass uses the constructor's receiveWay. If that matches no chip, none is
        // highlighted, but the place list still loads.
        showReceiveWay()
        binding.items.visibility = GONE
        // Without an order there are no lines, coins, total or confirm button to set up, so only
        // the receive way and place choice stay usable.
        if (confirmOrder == null) {
            binding.coinLayout.visibility = GONE
            binding.note.visibility = GONE
            binding.confirm.visibility = GONE
            return
        }
        val lines = BusinessOrderAdapter(context)
        // The layout's items view is hidden, and a RecyclerView is inserted at its index in the
        // same parent, taking its place on screen.
        val parent = binding.items.parent as ViewGroup
        parent.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = lines
        }, parent.indexOfChild(binding.items))
        lines.setList(confirmOrder.cartPromotionItemList.orEmpty())
        val coins = confirmOrder.availVirtualCoinList.orEmpty()
        // With no coins the row is hidden; otherwise the coins read as name and amount joined by
        // "，", e.g. "A 10，B 5".
        if (coins.isEmpty()) {
            binding.coinLayout.visibility = GONE
        } else {
            binding.coinName.text = coins.joinToString("，") { "${it.virtualCoinName} ${it.amount}" }
            showCoin()
            binding.coinSwitch.clickNoRepeat {
                useCoin = !useCoin
                showCoin()
                EventBus.getDefault().post(BusinessChangeVirtualCoinEvent(useCoin))
            }
        }
        // payAmount takes precedence over totalAmount; with neither, the line reads "合计：￥".
        binding.total.text = "合计：￥${confirmOrder.payAmount ?: confirmOrder.totalAmount ?: ""}"
        binding.confirm.clickNoRepeat {
            val note = binding.note.text.toString()
            // An empty note posts nothing. A typed note is posted ahead of the confirm event, and
            // the popup closes between the two.
            if (note.isNotEmpty()) EventBus.getDefault().post(BusinessChangeNoteEvent(note))
            dismiss()
            EventBus.getDefault().post(BusinessConfirmOrderEvent())
        }
    }

    private fun showCoin() {
        binding.coinSwitch.text = if (useCoin) "使用" else "不使用"
    }

    /** Marks the chosen way and lists the pickup points or the addresses it needs. */
    private fun showReceiveWay() {
        for (i in 0 until binding.receiveWayLayout.childCount) {
            val chip = binding.receiveWayLayout.getChildAt(i) as TextView
            // A chip is chosen when its tag equals receiveWay; the other chips lose their
            // background.
            val chosen = chip.tag == receiveWay
            chip.setTextColor(if (chosen) Color.WHITE else Color.BLACK)
            if (chosen) chip.setBackgroundResource(R.drawable.bg_shop_top_rounded_button) else chip.background = null
        }
        // Each call builds the service and starts a new request, so every chip tap refetches the
        // list, and a failed request leaves the new adapter empty.
        val api = RxPanda.create(ApiService::class.java)
        if (isPickupReceiveWay(receiveWay)) {
            binding.shopInfo.text = "$shopAddress $shopPhone"
            binding.placeLabel.text = "选择自提点"
            // Picking a pickup point goes straight to the listener; the label is not rewritten.
            val adapter = placeAdapter<SelfPickupEntity>({ "${it.name ?: ""} ${it.address ?: ""}" }) { listener.onSelectPickup(it) }
            binding.rvPlace.adapter = adapter
            api.getSelfPickup().compose(RxScheduler.sync()).subscribe({ adapter.setList(it) }, {})
        } else {
            binding.shopInfo.text = ""
            // The order's current address, if any, fills the label; with no order or no address,
            // the label prompts for one.
            val address = confirmOrder?.umsMemberReceiveAddress
            binding.placeLabel.text = if (address == null) "选择收货地址" else "收货地址：${address.name ?: ""} ${address.detailAddress ?: ""}"
            val adapter = placeAdapter<ShopAddressEntity>({ "${it.name ?: ""} ${it.phoneNumber ?: ""} ${it.detailAddress ?: ""}" }) {
                binding.placeLabel.text = "收货地址：${it.name ?: ""} ${it.detailAddress ?: ""}"
                listener.onSelectAddress(it)
            }
            binding.rvPlace.adapter = adapter
            api.getAddressList().compose(RxScheduler.sync()).subscribe({ adapter.setList(it) }, {})
        }
    }

    /**
     * label gives each row's text and onPick handles its tap, so the pickup and address lists
     * share one adapter type.
     */
    private fun <T> placeAdapter(label: (T) -> String, onPick: (T) -> Unit) =
        object : BindingQuickAdapter<T, ItemShopLabelBinding>() {
            override fun convert(holder: BindingHolder<ItemShopLabelBinding>, item: T) {
                holder.binding.tvLabel.text = label(item)
                holder.binding.root.clickNoRepeat { onPick(item) }
            }
        }
}
