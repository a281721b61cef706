/*
 * Builds a centred password prompt in code: the title, the amount text, and for discounted
 * payments a large amount line with the original price and saving. Below these come a numeric
 * password field and the 取消 and 确定 buttons. mListener takes whichever listener parameter was
 * given, or else an object that overrides nothing. On 确定 with a non-empty password, the popup
 * closes and calls four listener methods in turn, each with the password.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks for the pay password of a payment: title (the shop), hint, whether it pays a code (isQr) and
 * the amount or pay methods to show. "确定" hands the password to the listener.
 */
class UserPwdPopup(
    context: Context,
    private val mTitle: String,
    private val mHint: String,
    private val mIsQr: Boolean,
    private val mAmount: String = "",
    private val listener: PwdListener? = null,
    pwdListener: PwdListener? = null,
    private val isDiscount: Boolean = false,
    private val oldAmount: String = "",
    private val discountPayMoney: String = ""
) : CenterPopupView(context) {
    /** Callers name the listener either listener or pwdListener. */
    private val mListener: PwdListener = listener ?: pwdListener ?: object : PwdListener {}


    override fun onCreate() {
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(40, 40, 40, 40)
        }
        box.addView(TextView(context).apply { text = mTitle; textSize = 17f; setTextColor(Color.BLACK) })
        // mAmount defaults to empty, which leaves this line blank but still in place.
        box.addView(TextView(context).apply { text = mAmount; setTextColor(Color.DKGRAY) })
        // A discounted merchant payment passes the amount as the hint and shows original and saving.
        if (isDiscount) {
            box.addView(TextView(context).apply { text = "￥$mHint"; textSize = 22f; setTextColor(Color.BLACK) })
            if (oldAmount.isNotEmpty()) {
                // Shown only when an original price is passed; discountPayMoney is printed as
                // given, even when empty.
                box.addView(TextView(context).apply { text = "原价￥$oldAmount，优惠￥$discountPayMoney"; setTextColor(Color.DKGRAY) })
            }
        }
        val pwd = EditText(context).apply {
            // In discount mode mHint holds the amount, so a fixed hint is used instead. Otherwise
            // an empty mHint falls back to the same text.
            hint = if (isDiscount) "请输入支付密码" else mHint.ifEmpty { "请输入支付密码" }
            // Number keyboard with masked digits.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        box.addView(pwd)
        val buttons = LinearLayout(context)
        // Both buttons have width 0 and weight 1, so they split the row evenly.
        buttons.addView(TextView(context).apply {
            text = "取消"
            gravity = Gravity.CENTER
            setOnClickListener {
                dismiss()
                mListener.clickCancel()
            }
        }, LinearLayout.LayoutParams(0, -2, 1f))
        buttons.addView(TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FE6404"))
            setOnClickListener {
                val text = pwd.text.toString()
                // An empty password only shows a toast and keeps the popup open.
                if (text.isEmpty()) {
                    ToastUtils.showShort("请输入支付密码")
                    return@setOnClickListener
                }
                dismiss()
                mListener.inputPwdSuccess(text)
                mListener.onPwd(text)
                mListener.onPwdComplete(text)
                // clickConfirm also gets the amount and isQr, with an empty last argument.
                mListener.clickConfirm(text, mAmount, mIsQr, "")
            }
        }, LinearLayout.LayoutParams(0, -2, 1f))
        box.addView(buttons)
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
