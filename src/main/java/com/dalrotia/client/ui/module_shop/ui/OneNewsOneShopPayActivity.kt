/*
 * Runs a checkout screen: it reads the amount, origin and order number from the intent, lists
 * payment types, and on pay asks OneNewsOneShopPayPresenter to create an app payment. Only WeChat,
 * code 2, is added to the list. A successful response becomes a WeChat PayReq sent through the
 * WeChat SDK. The result comes back later as an EventBus WxPaySuccess event, which opens the
 * scan-pay result screen and closes this activity. The title-bar back button asks for confirmation
 * only when no payFrom was given.
 */
package com.dalrotia.client.ui.module_shop.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.PayTypeEntity
import com.brineno.guanhuaiclient.entity.ThirdPayEntity
import com.brineno.guanhuaiclient.entity.WxPaySuccess
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneShopPayBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import org.greenrobot.eventbus.Subscribe

/**
 * 收银台
 */
class OneNewsOneShopPayActivity: BaseActivity<OneNewsOneShopPayPresenter, ActivityOneNewsOneShopPayBinding>(),
    OneNewsOneShopPayView {
    private var payAmount: String? = ""
    /**
     * An empty payFrom makes the back button show the leave confirmation; any non-empty value lets
     * it finish at once.
     */
    private var payFrom = ""
    private var orderSn: String? = ""

    val list = ArrayList<PayTypeEntity>()
    /**
     * Codes handled below: 1 (Alipay) and 4 are refused with a toast before any request is made,
     * and 2 goes to WeChat.
     */
    var curPayType = 2 // 默认微信支付
    private val mLeftAdapter = PayTypeAdapter(this)

    override fun initVariable() {
        payAmount = intent.getStringExtra("payAmount")
        payFrom = intent.getStringExtra("payFrom") ?: ""
        orderSn = intent.getStringExtra("orderSn") ?: ""
    }

    override fun initView() {
        binding.apply {
            titleBar.tvTitle.text = "收银台"
            rvPay.adapter = mLeftAdapter
            money.text = "支付金额：￥$payAmount"
            // This is the only entry added, so unless PayTypeAdapter changes curPayType, the pay
            // button goes down the WeChat branch.
            list.add(PayTypeEntity(2, "微信支付",true))
            curPayType = 2
            mLeftAdapter.setList(list)

            pay.clickNoRepeat {
                if (curPayType == 4) {
                    ToastUtils.showShort("暂不支持龙支付")
                    return@clickNoRepeat
                }
                if (curPayType == 1) {
                    ToastUtils.showShort("暂不支持支付宝")
                    return@clickNoRepeat
                }

                // A null order number or amount is sent as an empty string; the third argument is
                // a fixed label.
                val request = ThirdPayEntity(orderSn ?: "", payAmount ?: "", "第三方支付", curPayType)
                mPresenter?.createAppPay(request) {
                    // Any non-zero code only shows the server's message in a toast, and no SDK
                    // call is made.
                    if (it.code == 0) {
                        when(curPayType) {
                            1 -> {

                            }
                            2 -> {
                                // The app id from the response is used both to create and to
                                // register the API before sending. Every PayReq field is copied
                                // from the server's signed payload, so the client computes no
                                // signature.
                                val api = WXAPIFactory.createWXAPI(this@OneNewsOneShopPayActivity, it.data.wxAppId, true)
                                api.registerApp(it.data.wxAppId)
                                val wxPayReq = PayReq()
                                wxPayReq.appId = it.data.wxAppId
                                wxPayReq.nonceStr = it.data.nonceStr
                                wxPayReq.packageValue = it.data.packageType
                                wxPayReq.partnerId = it.data.partnerId
                                wxPayReq.prepayId = it.data.prepayId
                                wxPayReq.sign = it.data.paySign
                                wxPayReq.timeStamp = it.data.timestamp
                                api.sendReq(wxPayReq)
                            }
                            4 -> {

                            }
                        }
                    } else {
                        ToastUtils.showShort(it.message)
                    }
                }
            }

            titleBar.ivBack.clickNoRepeat {
                if (payFrom.isNullOrEmpty()) {
                    XPopup.Builder(this@OneNewsOneShopPayActivity)
                        .asCustom(NormalConfirmPopup(
                            this@OneNewsOneShopPayActivity,
                            "确定放弃付款?",
                            "您的订单还未完成支付，请在订单取消前尽快完成支付。",
                            "确认离开",
                            "继续支付",
                            LeaveConfirmListener(this@OneNewsOneShopPayActivity)
                        )).show()
                } else {
                    finish()
                }
            }
        }
    }

    @Subscribe
    fun onMessage(event: WxPaySuccess) {
        // With a plain @Subscribe, EventBus delivers on the posting thread, which may be a
        // background thread, so navigation and finish are posted to the UI thread. This path hands
        // pay_result 1 and payFrom "user" to the result screen.
        runOnUiThread {
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                .withInt("pay_result", 1)
                .withString("payFrom", "user")
                .navigation()
            finish()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun loadData() {
    }
}
