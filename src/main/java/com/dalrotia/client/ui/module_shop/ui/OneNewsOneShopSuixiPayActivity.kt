/*
 * Shows a checkout screen for one order. It reads the amount, order number and origin from the
 * launching intent, lists five payment methods and sends a ThirdPayEntity with the selected method
 * to the presenter's createAppPay together with a SuixiPayCallback. The back arrow either finishes
 * at once or asks the user to confirm abandoning payment. A WxPaySuccess event on EventBus opens
 * the scan-pay result page and closes this screen.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.PayTypeEntity
import com.brineno.guanhuaiclient.entity.ThirdPayEntity
import com.brineno.guanhuaiclient.entity.WxPaySuccess
import com.lxj.xpopup.XPopup
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneShopPayBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import org.greenrobot.eventbus.Subscribe

class OneNewsOneShopSuixiPayActivity :
    BaseActivity<OneNewsOneShopPayPresenter, ActivityOneNewsOneShopPayBinding>(),
    OneNewsOneShopPayView {

    private var payAmount: String? = null
    private var payFrom: String? = null
    private var orderSn: String? = null
    private val list = ArrayList<PayTypeEntity>()
    /**
     * Payment type sent with the order. It is read when the button is clicked, and initView sets
     * it to 1 so it matches the entry created as selected.
     */
    var curPayType = 2
    private val mLeftAdapter = OneNewsOneShopSuixiPayLeftAdapter(this)

    override fun initVariable() {
        payAmount = intent.getStringExtra("payAmount")
        payFrom = intent.getStringExtra("payFrom")
        orderSn = intent.getStringExtra("orderSn")
    }

    override fun initView() {
        binding.run {
            titleBar.tvTitle.text = "收银台"
            rvPay.adapter = mLeftAdapter
            money.text = "支付金额：￥$payAmount"

            //创建支付方式
            list.add(PayTypeEntity(1, "建行龙支付", true))
            list.add(PayTypeEntity(2, "微信支付", false))
            list.add(PayTypeEntity(3, "支付宝支付", false))
            list.add(PayTypeEntity(4, "聚合支付", false))
            list.add(PayTypeEntity(5, "银联支付", false))
            curPayType = 1
            mLeftAdapter.setList(list)
            //发起支付
            pay.clickNoRepeat {
                // Missing extras become empty strings rather than null, so the entity is always
                // built; curPayType stays 1 unless something changes it before the click.
                val entity = ThirdPayEntity(orderSn ?: "", payAmount ?: "", "第三方支付", curPayType)
                mPresenter?.createAppPay(entity, SuixiPayCallback(this@OneNewsOneShopSuixiPayActivity))
            }
            titleBar.ivBack.clickNoRepeat {
                // An absent or empty payFrom gets the abandon-payment confirmation; any other
                // value leaves without asking.
                if (payFrom.isNullOrEmpty()) {
                    XPopup.Builder(this@OneNewsOneShopSuixiPayActivity)
                        .asCustom(
                            NormalConfirmPopup(
                                this@OneNewsOneShopSuixiPayActivity,
                                "确定放弃付款?",
                                "您的订单还未完成支付，请在订单取消前尽快完成支付。",
                                "确认离开",
                                "继续支付",
                                AbandonPayConfirmListener(this@OneNewsOneShopSuixiPayActivity)
                            )
                        )
                        .show()
                } else {
                    finish()
                }
            }
        }
    }

    override fun loadData() {
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onMessage(event: WxPaySuccess) {
        // EventBus delivers on the posting thread by default, so navigation and finish are moved
        // to the main thread.
        runOnUiThread {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                .withInt("pay_result", 1)
                .withString("payFrom", "user")
                .navigation()
            finish()
        }
    }
}
