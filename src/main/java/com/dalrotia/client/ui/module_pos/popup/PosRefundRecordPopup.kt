/*
 * Lists the shop's refunds with the shared record binding, each amount signed with a minus.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_pos.OneNewsPosMainPresenter

/** The shop's refunds (records of way 2). */
class PosRefundRecordPopup(context: Context, private val shopId: Int, private val presenter: OneNewsPosMainPresenter) :
    PosRecordListPopup<UserPaymentRecordEntity>(context, R.string.pos_refund_record) {

    /**
     * Asks for record kind "2"; the payment list uses the same call with "1".
     */
    override fun load(isLoadMore: Boolean) = presenter.getRecordLog(shopId, "2", isLoadMore)

    /**
     * Amounts show as -￥ followed by the total.
     */
    override fun bind(holder: BaseViewHolder, item: UserPaymentRecordEntity) = bindRecord(holder, item, "-")
}
