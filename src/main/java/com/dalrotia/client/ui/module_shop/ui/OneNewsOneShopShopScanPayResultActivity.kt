/*
 * Shows the outcome of a scan payment, a pickup-code check or a pickup, built entirely from intent
 * extras. initVariable copies the extras into fields, and initView then reads those fields. The
 * order of these steps matters, because fields that have not been read yet keep their empty
 * defaults. pay_result chooses the icon and which button group appears. scan_type chooses the
 * headline text, and payFrom decides the title background, whether the order button shows and what
 * the info line says. No data is loaded from the network.
 */
package com.dalrotia.client.ui.module_shop.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneBeanShopScanPayResultBinding
import com.dalrotia.client.ext.clickNoRepeat

class OneNewsOneShopShopScanPayResultActivity :
    BaseActivity<OneNewsOneShopShopScanPayResultPresenter, ActivityOneNewsOneBeanShopScanPayResultBinding>(),
    OneNewsOneShopShopScanPayResultView {

    //支付结果 1 为成功
    private var payResult: Int? = 0
    //错误信息
    private var payErrorMsg: String? = ""

    private var payFrom:String?=""
    private var userPayInfo:String?=""

    private var msg:String?=""
    private var scanType:String?=""

    override fun initVariable() {
        // When pay_result is missing it defaults to 0, which falls into the failure branch of
        // initView.
        payResult = intent.getIntExtra("pay_result",0)
        payErrorMsg = intent.getStringExtra("pay_error_msg")
        msg = intent.getStringExtra("msg")
        payFrom = intent.getStringExtra("payFrom")
        userPayInfo = intent.getStringExtra("payInfo")
        scanType = intent.getStringExtra("scan_type")

    }

    override fun initView() {
        val binding = getBinding()
        // A null or empty payFrom sets the receipt-code background and hides the order button.
        // "user_code" only hides the order button, and any other value leaves it visible.
        if (payFrom.isNullOrEmpty()){
            binding.titleBar.root.setBackgroundResource(R.drawable.store_receipt_code_bg)
            binding.order.visibility = View.GONE
        } else if (payFrom =="user_code"){
            binding.order.visibility = View.GONE
        }
        // 1 means success, and 3 uses the success icon but shows payErrorMsg as the headline.
        // Every other value, including the default 0, is treated as failure.
        when(payResult){
            1->{
                binding.img.setImageResource(R.drawable.pay_success)
                // "ti_huo" shows a fixed verification text and "pickup" shows the msg extra. Any
                // other scan type, including null, shows the generic payment text.
                when(scanType){
                    "ti_huo" ->{
                        binding.payText.text = "核销成功"
                    }"pickup"->{
                    binding.payText.text = msg
                }
                    else->{
                        binding.payText.text = "支付成功"
                    }
                }
                binding.confirmLayout.visibility = View.VISIBLE
                binding.confirm2.visibility = View.GONE
                when(scanType){
                    "ti_huo" ->{
                        binding.payInfo.text = ""
                    }"pickup"->{
                    binding.payInfo.text = ""
                }
                    else->{
                        // For a plain payment, the info line uses a fixed completion message when
                        // payFrom is null or empty, and the payInfo extra otherwise.
                        if (payFrom.isNullOrEmpty()){
                            binding.payInfo.text = "用户已经完成支付"
                        }else{
                            binding.payInfo.text = userPayInfo
                        }
                    }
                }

                }

            // Result 3 clears the info line and shows the same confirm group as success.
            3->{
                binding.img.setImageResource(R.drawable.pay_success)
                binding.payText.text = payErrorMsg
                binding.payInfo.text = ""
                binding.confirmLayout.visibility = View.VISIBLE
                binding.confirm2.visibility = View.GONE
            }
            else-> {
                // Failure swaps the button groups, showing confirm2 with a back label and hiding
                // confirmLayout. payErrorMsg fills the info line.
                binding.img.setImageResource(R.drawable.pay_fail)
                when(scanType){
                    "ti_huo" ->{
                        binding.payText.text = "提货码核销失败"
                    }"pickup"->{
                    binding.payText.text = msg
                }
                    else->{
                        binding.payText.text = "支付失败"
                    }
                }
                binding.payInfo.text = payErrorMsg
                binding.confirm2.visibility = View.VISIBLE
                binding.confirmLayout.visibility = View.GONE
                binding.confirm2.text = "返回"
            }
        }

        binding.confirm.setOnClickListener {
            finish()
        }
        binding.confirm2.setOnClickListener {
            finish()
        }
        // clickNoRepeat guards against repeated taps. The activity finishes and then routes to the
        // order list with position 0.
        binding.order.clickNoRepeat {
            finish()
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopOrderClassActivity")
                .withInt("position",0).navigation()
        }
    }

    /**
     * Nothing to load, because every value shown comes from the intent.
     */
    override fun loadData() {
    }
}
