/*
 * Shows the user's payment code screen. It loads the user's payment-method order, asks the
 * presenter for a code, and draws that code as both a QR image and a vertical barcode. A timer
 * then polls every three seconds for the scan result and routes to the result page. payOrder and
 * payOrderId are filled by loadData and replaced by modifyPayMethod. isRefreshQrCode keeps polling
 * to one task, isOut makes onResume fetch a fresh code, and a ClosePayActivity event closes the
 * screen.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.convenientbanner.utils.ScreenUtil
import com.brineno.guanhuaiclient.entity.ClosePayActivity
import com.brineno.guanhuaiclient.entity.PayMethodVirtualCoin
import com.brineno.guanhuaiclient.entity.PostPayMethodVirtualCoin
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneBeanPayCodeBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.generateQRCodeBitmap
import com.dalrotia.client.ext.generateVerticalBarcode
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.listener.PayMethodListener
import com.dalrotia.client.ui.module_shop.popup.PaymentOrderPopup
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask

class OneNewsOneShopPayCodeActivity:BaseActivity<OneNewsOneShopPayCodePresenter, ActivityOneNewsOneBeanPayCodeBinding>(),
    OneNewsOneShopPayCodeView {
    /** 是否已经离开 */
    private var isOut = false

    /* 是否已经刷新二维码 */
    private var isRefreshQrCode = false

    /**支付顺序的id*/
    private var payOrderId=0

    /*** 二维码ID */
    var qrCodeId = ""

    /** 支付顺序 */
    private var payOrder = arrayListOf<PayMethodVirtualCoin>()


    /**创建二维码的定时器*/
    val createCodeTimer= Timer()

    /**查询支付状态的定时器*/
    private val selOrderTimer= Timer()
    override fun initView() {
        binding.root.setBackgroundResource(R.drawable.store_pay_code_bg)
        binding.tvTitle.text="付款码"
        // 设置头像
        if (LoginUtils.getUserAvatar().isNotEmpty()) GlideEngine.getInstance().loadPhoto(this,LoginUtils.getUserAvatar(),binding.logo)
        binding.changePayMethod.clickNoRepeat {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(PaymentOrderPopup(this, payOrder,object : PayMethodListener{
                    // The popup is handed the same payOrder list that modifyPayMethod reads, so
                    // the order saved is whatever that list holds when onSelect fires.
                    override fun onSelect() {
                        modifyPayMethod()
                    }

                })).show()
        }
        binding.payMethodLayout.clickNoRepeat {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(PaymentOrderPopup(this, payOrder,object : PayMethodListener{
                    override fun onSelect() {
                        modifyPayMethod()
                    }
                })).show()
        }
    }

    /**修改支付顺序*/
    fun modifyPayMethod(){
        showPopupLoading()
        // Joins the coin ids in list order with commas and no trailing comma, e.g. ids 3, 7, 9
        // give "3,7,9"; an empty list sends "".
        var str=""
        payOrder.forEachIndexed { index, payMethodVirtualCoin ->
            str=if(index==payOrder.size-1){
                str+payMethodVirtualCoin.virtualCoinId
            }else{
                str+payMethodVirtualCoin.virtualCoinId+","
            }
        }
        // On success the server reply replaces both the list and its id, so later saves update
        // that record. The label reads the first entry, so the reply's payOrder must hold at least
        // one item.
        mPresenter?.setPayMethodList(
            PostPayMethodVirtualCoin(if (payOrderId != 0) "$payOrderId" else "",str),
            {
                payOrder=it.payOrder
                payOrderId = it.id
                binding.payMethod.text= "${it.payOrder[0].virtualCoinName}（余额：${it.payOrder[0].amount}）"
            },
            {}
        )
    }

    /**关闭页面*/
    @Subscribe
    fun onMessage(event: ClosePayActivity) {
        // The event may arrive off the main thread, so finish is posted to the UI thread; delivery
        // depends on isRegisterEventBus returning true.
        runOnUiThread { finish() }
    }

    override fun initVariable() {}

    override fun loadData() {
        showPopupLoading()
        // On failure the method-switching views are hidden, but a code is still created so the
        // user can pay without choosing a method.
        mPresenter?.getPayMethodList({
            payOrder= it.payOrder
            payOrderId=it.id
            binding.payMethod.text= "${it.payOrder[0].virtualCoinName}（余额：${it.payOrder[0].amount}）"
            mPresenter?.createCode(1,{ code ->
                if (code.data != null) {
                    qrCodeId = code.data!!
                    // 生成二维码
                    binding.qrCode.setImageBitmap(generateQRCodeBitmap(code.data, 400))
                    // 生成条形码
                    val width = (ScreenUtil.getScreenWidth(this)) * 2 / 3
                    binding.tiaoCode.setImageBitmap(generateVerticalBarcode(code.data!!, width, width / 3))
                    // Polling starts only once a code id exists; if no code data arrives, no
                    // polling is scheduled.
                    refreshQrCode()
                }
            })
        }, {
            binding.payMethodLine.visibility = View.GONE
            binding.changePayMethod.visibility = View.GONE
            binding.payMethodLayout.visibility = View.GONE
            mPresenter?.createCode(1,{ code ->
                if (code.data != null) {
                    qrCodeId = code.data!!
                    // 生成二维码
                    binding.qrCode.setImageBitmap(generateQRCodeBitmap(code.data, 400))
                    // 生成条形码
                    val width = (ScreenUtil.getScreenWidth(this)) * 2 / 3
                    binding.tiaoCode.setImageBitmap(generateVerticalBarcode(code.data!!, width, width / 3))
                    refreshQrCode()
                }
            })
        })
    }

    /** 轮询扫码结果申请领取用户扫码信息 */
    fun refreshQrCode() {
        // The guard keeps a second call from stacking another repeating task on the same timer.
        if (isRefreshQrCode) return
        isRefreshQrCode = true
        // The first run comes after 3 s, then every 3 s. run executes on the timer's thread, so
        // the routing and finish below happen off the UI thread.
        selOrderTimer.schedule(object : TimerTask() {
            override fun run() {
                mPresenter?.userNotify(qrCodeId, {
                    // Code 0 with records sends result 1 and the first record's spendCoinInfo.
                    // Code 0 with no records does nothing, so polling continues. Code 505 sends
                    // result 3, and any other non-zero code sends result 2.
                    if (it.code == 0 && !it.data.isNullOrEmpty()) {
                        ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                            .withInt("pay_result",1)
                            .withString("payInfo",it.data!![0].spendCoinInfo)
                            .withString("payFrom","user_code")
                            .navigation()
                        // Finishing leads to onDestroy, which cancels selOrderTimer so no further
                        // polls run.
                        this@OneNewsOneShopPayCodeActivity.finish()



                    } else if (it.code != 0 && it.code!=505) {
                        ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                            .withString("pay_error_msg",it.message)
                            .withString("payFrom","user_code")
                            .withInt("pay_result",2)
                            .navigation()
                        this@OneNewsOneShopPayCodeActivity.finish()


                    }else if(it.code==505){
                        ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                            .withString("pay_error_msg",it.message)
                            .withString("payFrom","user_code")
                            .withInt("pay_result",3)
                            .navigation()
                        this@OneNewsOneShopPayCodeActivity.finish()
                    }
                })
            }
        }, 3000L, 3000L)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onStop() {
        super.onStop()
        // Marks that the screen left the foreground, since a code shown earlier may no longer be
        // current when the user returns.
        isOut = true
    }

    override fun onResume() {
        super.onResume()
        if (isOut) {
            isOut = false
            showPopupLoading()
            // Only qrCodeId and the two images change here. The running poll task reads qrCodeId
            // on each tick, so it switches to the new code without being rescheduled.
            mPresenter?.createCode(1,{
                if (it.data != null) {
                    qrCodeId = it.data!!
                    // 二维码大小
                    val qrCodeSize = 400
                    val qrCodeContent = it.data

                    // 生成二维码
                    val qrCodeBitmap = generateQRCodeBitmap(qrCodeContent, qrCodeSize)
                    binding.qrCode.setImageBitmap(qrCodeBitmap)

                    // 生成条形码
                    val width = (ScreenUtil.getScreenWidth(this)) * 2 / 3
                    val height: Int = (width / 3)
                    val bitmap = generateVerticalBarcode(it.data!!, width, height)
                    binding.tiaoCode.setImageBitmap(bitmap)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()


        // Cancelling a Timer discards its scheduled tasks; without this the polling would keep
        // calling the presenter after the screen is gone.
        try {
            createCodeTimer?.cancel()
            selOrderTimer?.cancel()
        }catch (e:Exception){

        }

    }

    /** 显示加载提示 */
    fun showPopupLoading() {
        // Posted to the UI thread so presenter callbacks on other threads can call it.
        runOnUiThread {
            asLoading.show()
        }
    }

    override fun dissMissLoad() {
        runOnUiThread {
            asLoading.dismiss()
        }
    }
}
