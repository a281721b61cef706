/*
 * Lists the card names and passwords bought with one order, together with the shop name and card
 * count, and offers a refund entry. initVariable fills the fields from intent extras. initView
 * uses them to hide the refund button and wire the list, and loadData asks the presenter for the
 * order's cards and pushes the result into the adapter. Each row has a copy button for its card
 * password.
 */
package com.dalrotia.client.ui.module_shop.ui.order

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.CardEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneShopOrderCardDetailBinding
import com.dalrotia.client.databinding.ItemShopCardBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.util.StringUtil
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class OneNewsOneShopOrderCardDetailActivity:
    BaseActivity<OneNewsOneShopOrderQrCodePresenter, ActivityOneNewsOneShopOrderCardDetailBinding>(),
    OneNewsOneShopOrderQrCodeView {

    private var shopId: String? = null
    private var mShopName: String? = null
    private var orderId: String? = null
    private var totalAmount: String? = null
    private var receiveWay: String? = null
    private var mOrderType: Int? = null
    private var mHidden: Int? = null

    override fun initVariable() {
        shopId = intent.getStringExtra("shopId")
        mShopName = intent.getStringExtra("shopName")
        orderId = intent.getStringExtra("orderId")
        totalAmount = intent.getStringExtra("money")
        receiveWay = intent.getStringExtra("receiveWay")
        // getIntExtra falls back to 0, so a missing order_type or hidden extra reads as 0 rather
        // than null.
        mOrderType = intent?.getIntExtra("order_type", 0)
        mHidden = intent?.getIntExtra("hidden", 0)
    }

    override fun initView() {
        binding.run {
            root.background = ColorDrawable(Color.parseColor("#F1F1F1"))

            // 隐藏单和类型为2的订单不显示退款按钮
            mHidden?.let {
                if (it == 1) {
                    // INVISIBLE keeps the button's space in the layout. Either a hidden order
                    // (hidden 1) or order type 2 hides it.
                    tuikuan.visibility = View.INVISIBLE
                }
            }
            mOrderType?.let {
                if (it == 2) {
                    tuikuan.visibility = View.INVISIBLE
                }
            }

            shopName.text = mShopName ?: ""

            cardList.visibility = View.VISIBLE
            cardList.adapter = mAdapter

            tuikuan.clickNoRepeat {
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopOrderUserRefundActivity")
                    .withString("shopId", shopId)
                    .withString("orderId", orderId)
                    .withString("money", totalAmount)
                    .navigation()
            }
        }
    }

    override fun loadData() {
        // Order type 2 requests cards with type 2; every other type, and the null case, requests
        // with 1. Each callback replaces the list and shows the count; for example, three cards
        // give （共3张）.
        mOrderType?.let {
            if (it == 2) {
                mPresenter?.getOrderCard(orderId ?: "", 2) {
                    mAdapter.setList(it)
                    binding.num.text = "（共${it.size}张）"
                }
            } else {
                mPresenter?.getOrderCard(orderId ?: "", 1) {
                    mAdapter.setList(it)
                    binding.num.text = "（共${it.size}张）"
                }
            }
        } ?: run {
            mPresenter?.getOrderCard(orderId ?: "", 1) {
                mAdapter.setList(it)
                binding.num.text = "（共${it.size}张）"
            }
        }
    }

    /**
     * Initialized when the activity is constructed, so it already exists when initView attaches it
     * and loadData fills it.
     */
    private val mAdapter = object : BindingQuickAdapter<CardEntity, ItemShopCardBinding>() {
        override fun convert(holder: BindingHolder<ItemShopCardBinding>, item: CardEntity) {

            holder.binding.let {
                it.tvCardName.text = item.codeBaseName
                it.tvCardPwd.text = item.cardPwd
                it.copy.clickNoRepeat {
                    StringUtil.copyToClipboard(this@OneNewsOneShopOrderCardDetailActivity, item.cardPwd)
                }
                // The divider is hidden only under the last row, and a holder whose position is -1
                // shows it. With 3 cards, position 2 hides it.
                it.line.visibility = if (holder.adapterPosition == this.itemCount - 1 && holder.adapterPosition != -1) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
