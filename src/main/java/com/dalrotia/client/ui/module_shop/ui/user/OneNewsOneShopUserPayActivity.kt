/*
 * A keypad-driven payment screen: the digit, dot, delete and clear buttons build a decimal string
 * in displayText, which is mirrored into moneyText. loadData resolves the shop from the scanned
 * code, which enables payment and may set a discount rate. The receipt button validates the
 * amount, applies any discount with BigDecimal and warns about a likely repeat payment before
 * opening a password popup. On success that popup calls setPwd, which submits through the
 * presenter, routes to the result screen and finishes; a ClosePayActivity event also finishes the
 * screen.
 */
package com.dalrotia.client.ui.module_shop.ui.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.ClosePayActivity
import com.brineno.guanhuaiclient.entity.UserPayMoneyEntity
import com.lxj.xpopup.XPopup
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneShopUserPayBinding
import com.dalrotia.client.ext.isValidInput
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.util.AppInfoUtils
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.RoundingMode

class OneNewsOneShopUserPayActivity: BaseActivity<OneNewsOneShopUserPayPresenter, ActivityOneNewsOneShopUserPayBinding>(), OneNewsOneShopUserPayView{
    private var displayText = "0"  // 当前显示的文本
    /**
     * When true, the next digit replaces the text instead of appending to it; delete sets it back
     * to true once the text is emptied.
     */
    private var isClearDisplay = true  // 是否清空显示内容（用于处理连续输入）
    /**
     * Read from the "code" intent extra; loadData only looks up a shop when it starts with
     * "wy001".
     */
    private var code:String? = ""
    private var shopName = ""
    /**
     * Percentage of the entered amount actually charged; 100 means no discount, and 85 charges
     * 85%.
     */
    private var currentDiscountRate = 100
    /**
     * Set to true only by loadData when shop details arrive, so paying is refused until then or if
     * the lookup fails.
     */
    private var canPay = false

    override fun initVariable() {
        code = intent.getStringExtra("code")
    }

    override fun initView() {
        binding.apply {
            root.background = ColorDrawable(Color.parseColor("#FFFFFF"))
            // 数字按钮点击监听
            num0.setOnClickListener {
                addData("0")
            }

            num1.setOnClickListener {
                addData( "1")
            }

            num2.setOnClickListener {
                addData( "2")
            }

            num3.setOnClickListener {
                addData( "3")
            }

            num4.setOnClickListener {
                addData( "4")
            }

            num5.setOnClickListener {
                addData( "5")
            }

            num6.setOnClickListener {
                addData( "6")
            }

            num7.setOnClickListener {
                addData( "7")
            }

            num8.setOnClickListener {
                addData( "8")
            }

            num9.setOnClickListener {
                addData( "9")
            }

            // 删除、小数点及清空按钮点击监听
            delete.setOnClickListener {
                onDeleteButtonClick()
            }

            point.setOnClickListener {
                onDotButtonClick()
            }

            // isClearDisplay is left unchanged, but the next digit still replaces the text because
            // displayText equals "0".
            clearText.setOnClickListener {
                displayText = "0"
                updateDisplay()
            }

            receiptButton.setOnClickListener {
                if (!canPay){
                    toastMessage("店铺异常，请跟商家确定后再支付")
                    return@setOnClickListener
                }
                // Reads the field itself rather than displayText, so the checks apply to whatever
                // the field currently shows.
                val moneyText = binding.moneyText.text.toString()
                if (moneyText.isEmpty()){
                    toastMessage("请输入收款金额")
                    return@setOnClickListener
                }
                if (!moneyText.isValidInput()){
                    toastMessage("收款金额异常，最多只能两位小数的数字")
                    return@setOnClickListener
                }
                // The Float is only used for the range checks; the exact string goes to BigDecimal
                // below, so float rounding never reaches the charged amount.
                val money = moneyText.toFloat()
                if (money <= 0f){
                    toastMessage("收款金额应该大于0")
                    return@setOnClickListener
                }
                if (money >= 100000000){
                    toastMessage("收款金额异常")
                    return@setOnClickListener
                }

                val moneyPrecise: String
                val payMoneyPrecise: String
                val originalMoneyPrecise: String

                // With no discount the entered text is charged as is and both discount strings
                // stay empty.
                if (currentDiscountRate == 100) {
                    moneyPrecise = moneyText
                    payMoneyPrecise = ""
                    originalMoneyPrecise = ""
                } else {
                    originalMoneyPrecise = moneyText
                    val minAmount = BigDecimal("0.01")
                    val original = BigDecimal(moneyText)
                    // Example: 10.00 at rate 85 gives 850.00 / 100 = 8.50, truncated to two
                    // places; 0.01 at 85 gives 0.0085, which truncates to 0.00 and is raised to
                    // 0.01 below.
                    val calculatedMoney = original.multiply(BigDecimal(currentDiscountRate.toString())).divide(BigDecimal("100"), 2, RoundingMode.DOWN)
                    // 折后金额最低为0.01
                    val finalMoney = if (calculatedMoney < minAmount) {
                        minAmount
                    } else {
                        calculatedMoney
                    }
                    moneyPrecise = finalMoney.toPlainString()
                    // The amount saved, e.g. 10.00 - 8.50 = 1.50; when the 0.01 floor applies it
                    // can be 0.00.
                    payMoneyPrecise = original.subtract(finalMoney).toPlainString()
                }

                // 30分钟内在同一商家支付过相同金额时先提示确认
                val lastUserPayMoneyEntity = AppInfoUtils.getLastUserPayMoneyEntity()
                if (lastUserPayMoneyEntity != null) {
                    // Compares against the charged (post-discount) amount, the same value setPwd
                    // stores, within a 1,800,000 ms window before any popup is shown.
                    if (lastUserPayMoneyEntity.code == code
                        && lastUserPayMoneyEntity.money == moneyPrecise
                        && lastUserPayMoneyEntity.time >= System.currentTimeMillis() - 1000 * 60 * 30
                    ) {
                        XPopup.Builder(this@OneNewsOneShopUserPayActivity)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(
                                OrderHistoryPop(
                                    this@OneNewsOneShopUserPayActivity,
                                    "你刚才已在该商家完成金额相同的交易，商家正在接收支付结果。请确认是否继续发起下一笔支付。",
                                    "暂不支付",
                                    "继续支付",
                                    object : DefaultListener {
                                        override fun confirm() {
                                            showPaymentPopup(moneyPrecise, originalMoneyPrecise, payMoneyPrecise)
                                        }
                                    }
                                )
                            )
                            .show()
                    } else {
                        showPaymentPopup(moneyPrecise, originalMoneyPrecise, payMoneyPrecise)
                    }
                } else {
                    showPaymentPopup(moneyPrecise, originalMoneyPrecise, payMoneyPrecise)
                }
            }
        }
    }

    /**
     * amount is what gets charged and is also what setPwd sends; isDiscount is always true here,
     * with empty oldAmount and discountPayMoney when no discount applies.
     */
    fun showPaymentPopup(amount: String, oldAmount: String, discountPayMoney: String) {
        XPopup.Builder(this@OneNewsOneShopUserPayActivity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(UserPwdPopup(this@OneNewsOneShopUserPayActivity, shopName, amount, false, pwdListener = object : PwdListener{
                override fun inputPwdSuccess(pwd: String) {
                    setPwd(amount, pwd)
                }
            }, isDiscount = true, oldAmount = oldAmount, discountPayMoney = discountPayMoney))
            .show()
    }

    // 更新显示
    private fun updateDisplay() {
        binding.moneyText.setText(displayText)
    }

    fun addData(num: String) {
        onNumberButtonClick(num)
    }

    // 处理数字按钮点击
    private fun onNumberButtonClick(digit: String) {
        // A leading "0" is replaced rather than extended, so "0" followed by 5 gives "5", not
        // "05".
        if (isClearDisplay || displayText == "0") {
            displayText = digit
            isClearDisplay = false
        } else {
            displayText += digit
        }
        updateDisplay()
    }

    // 处理点按钮点击
    private fun onDotButtonClick() {
        // Initially displayText is "0" and isClearDisplay is true, so the first branch is skipped
        // and the second gives "0.". After delete empties the text, neither branch matches and the
        // dot is ignored. The number of decimal places is not limited here; the submit checks rely
        // on isValidInput.
        if (!displayText.contains(".") && !isClearDisplay) {
            displayText += "."
            updateDisplay()
        } else if (displayText == "0") {
            // 如果当前是0，点击点按钮后显示0.
            displayText = "0."
            updateDisplay()
        }
    }

    // 处理删除按钮点击
    private fun onDeleteButtonClick() {
        // Removing the last character leaves an empty field and clear mode, so submitting then
        // shows the empty-amount message.
        if (displayText.isNotEmpty()) {
            if (displayText.length == 1) {
                // 如果只剩最后一个字符，删除后显示为空
                displayText = ""
                isClearDisplay = true
            } else {
                displayText = displayText.dropLast(1)
                isClearDisplay = false
            }
            updateDisplay()
        }
    }


    /**
     * No thread mode is set, so the event may arrive off the main thread; finish is posted to the
     * UI thread.
     */
    @Subscribe
    fun onMessage(event: ClosePayActivity) {
        runOnUiThread {
            finish()
        }
    }

    override fun isRegisterEventBus() = true

    fun setPwd(money: String, pwd: String) {
        showPopupLoading()
        // A null code is sent as an empty string; the callback is expected to deliver the result
        // code and message.
        mPresenter?.scanCode(code?:"", money, "", "", "user", pwd) {
            // 0 counts as success and records this payment for the repeat check; 505 maps to
            // pay_result 3 and any other code to 2, with the message passed along.
            if (it.code == 0){
                // 记录本次支付并前往支付结果页面
                val entity = UserPayMoneyEntity(code ?: "", System.currentTimeMillis(), money)
                AppInfoUtils.setLastUserPayMoneyEntity(entity)
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                    .withInt("pay_result", 1)
                    .withString("payFrom", "user_code")
                    .navigation()
            }else if (it.code == 505){
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                    .withString("pay_error_msg", it.message)
                    .withString("payFrom", "user_code")
                    .withInt("pay_result", 3)
                    .navigation()
            }else{
                ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity")
                    .withString("payFrom", "user_code")
                    .withString("pay_error_msg", it.message)
                    .withInt("pay_result", 2)
                    .navigation()
            }
            // The screen closes after navigation whatever the outcome.
            finish()
        }
    }

    /**
     * Turns the percentage into a tenths figure, e.g. 85 becomes "8.5折优惠" and 90 becomes "9.0折优惠";
     * dividing an integer by 10 at scale 1 never actually rounds.
     */
    fun formatDiscountPrecise(rate: Int): String {
        val originalStr = rate.toString()
        return "${BigDecimal(originalStr).divide(BigDecimal("10"), 1, RoundingMode.HALF_UP).toPlainString()}折优惠"
    }
    override fun loadData() {
        val code = this.code
        if (code != null && code.startsWith("wy001")) {
            // Takes the text after the first "wy001", e.g. "wy001123" gives "123"; a code of
            // exactly "wy001" gives an empty id.
            val pureId = code.split("wy001")[1]
            mPresenter?.loadShopDetail(pureId){shop ->
                if (shop.shopDetails != null){
                    canPay = true
                    GlideEngine.getInstance().loadRoundedPhoto(this@OneNewsOneShopUserPayActivity, shop.shopDetails.logo?:"", binding.logo)
                    binding.payShop.text = "付款给 ${shop.shopDetails.name}"
                    shopName = shop.shopDetails.name?:""
                    // The discount is applied only when the flag equals 1 and the rate is below
                    // 100; otherwise currentDiscountRate stays at 100.
                    if (shop.shopDetails.isDiscount == 1 && shop.shopDetails.discountRate < 100) {
                        currentDiscountRate = shop.shopDetails.discountRate
                        binding.payRate.visibility = View.VISIBLE
                        binding.payRate.text = formatDiscountPrecise(shop.shopDetails.discountRate)
                    }
                }else{
                    // canPay stays false, so the receipt button keeps refusing payment.
                    ToastUtils.showShort("店铺异常，请跟商家确定后再支付")
                }
            }
        }
    }

    override fun dissMissLoad() {
        // Hides the same asLoading popup that showPopupLoading displays before the payment
        // request.
        asLoading.dismiss()
    }

    private fun showPopupLoading() {
        asLoading.show()
    }
}
