package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import com.brineno.guanhuaiclient.entity.UserPaymentRecordEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_pos.OneNewsPosMainPresenter

/** The shop's payments received (records of way 1). */
class PosPaymentRecordPopup(context: Context, private val shopId: Int, private val presenter: OneNewsPosMainPresenter) :
    PosRecordListPopup<UserPaymentRecordEntity>(context, R.string.pos_payment_record) {

    override fun load(isLoadMore: Boolean) = presenter.getRecordLog(shopId, "1", isLoadMore)

    override fun bind(holder: BaseViewHolder, item: UserPaymentRecordEntity) = bindRecord(holder, item, "+")
}

/** One payment or refund record: its name, time and amount with the sign given. */
internal fun bindRecord(holder: BaseViewHolder, item: UserPaymentRecordEntity, sign: String) {
    holder.setText(R.id.tv_name, item.name ?: item.orderSn)
    holder.setText(R.id.tv_time, item.createdTime)
    holder.setText(R.id.tv_amount, sign + "￥" + item.totalAmount.toPlainString())
}
