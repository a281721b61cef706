/*
 * Lists the shop's orders a page at a time through the base list popup, taking the day to ask for
 * from the main screen.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import com.brineno.guanhuaiclient.entity.OrderDetail
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_pos.OneNewsPosMainActivity
import com.dalrotia.client.ui.module_pos.OneNewsPosMainPresenter

/** The shop's orders of the day the overview shows (today or yesterday). */
class PosOrderPopup(context: Context, private val shopId: Int, private val presenter: OneNewsPosMainPresenter) :
    PosRecordListPopup<OrderDetail>(context, R.string.pos_order_record) {

    override fun load(isLoadMore: Boolean) {
        // A host that is not the main screen falls back to day type 1.
        val dayType = (context as? OneNewsPosMainActivity)?.dayType ?: 1
        presenter.getOrderList(shopId, dayType.toString(), isLoadMore)
    }

    override fun bind(holder: BaseViewHolder, item: OrderDetail) {
        holder.setText(R.id.tv_name, item.orderSn)
        holder.setText(R.id.tv_time, item.createTime)
        // A null pay amount shows as ￥0.00; toPlainString keeps BigDecimal out of exponent
        // notation.
        holder.setText(R.id.tv_amount, "￥" + (item.payAmount?.toPlainString() ?: "0.00"))
    }
}
