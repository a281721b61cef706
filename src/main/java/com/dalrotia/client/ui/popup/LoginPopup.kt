/*
 * Shows a centered popup that finishes a two-factor login for one phone number, in one of two
 * modes chosen by code: an SMS verification-code form when code is 1002, or a password form for
 * any other value. onCreate fills the phone field, shows the inputs for the active mode and wires
 * the click handlers. The login button then builds the request for that mode and sends it through
 * the API service, with a loading popup shown while it runs. Every request registers its
 * Disposable through addDisposable as it subscribes and hands its result to an observer built with
 * this popup. A 60-second timer and the canGetCode flag stop repeat SMS requests.
 */
package com.dalrotia.client.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.LoginParam
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.SmsParam
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.dalrotia.client.R
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.ui.listener.LoginPopupListener
import com.dalrotia.client.util.RSAUtil
import com.dalrotia.client.util.RongYunUtils
import com.dalrotia.client.widget.FontTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * @param code 返回状态码：1002 双因子认证登录手机通信、
 * @param mFactorToken  返回的登录标识
 * @param phone  返回手机号
 */
class LoginPopup(
    context: Context,
    val phone: String,
    val mFactorToken: String,
    val code: Int,
    val listener: LoginPopupListener,
) : CenterPopupView(context) {

    /**
     * Holds the subscriptions of all requests; addDisposable rebuilds it when it is missing or
     * already disposed.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mCountDownFinished = false
    private var canGetCode = true
    /**
     * Runs 60000 ms in 1000 ms ticks, so the get-code button counts down in seconds; only onFinish
     * sets canGetCode back to true, which allows another SMS request.
     */
    private val mCountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mCountDownFinished = false
            // millisUntilFinished is truncated by integer division, e.g. 59400 ms shows as 59s.
            findViewById<FontTextView>(R.id.tv_get_code).text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            mCountDownFinished = true
            canGetCode = true
        }
    }
    private var isShowPwd = false
    /**
     * Built on first use by showPopupLoading and reused for every later show and dismiss.
     */
    val asLoading: LoadingPopupView by lazy { XPopup.Builder(context).asLoading() }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_login
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The phone shown here is the same value sent with every request from this popup.
        findViewById<FontTextView>(R.id.et_mobile).text = phone

        // Code 1002 shows the code input and its send button and hides the password row and
        // forget-password link; any other code does the reverse. INVISIBLE keeps the hidden views'
        // space in the layout.
        if (code == 1002) {
            findViewById<FontTextView>(R.id.name).text = "您已开启双因子认证登录\n请输入验证码"
            findViewById<RelativeLayout>(R.id.ll_code).visibility = View.INVISIBLE
            findViewById<EditText>(R.id.et_code).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.tv_get_code).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.tv_forget_pwd).visibility = View.INVISIBLE
        } else {
            findViewById<FontTextView>(R.id.name).text = "您已开启双因子认证登录\n请输入密码"
            findViewById<RelativeLayout>(R.id.ll_code).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_code).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.tv_get_code).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.tv_forget_pwd).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_back).clickNoRepeat {
            dismiss()
        }
        findViewById<ImageView>(R.id.password_toggle).clickNoRepeat {
            isShowPwd = !isShowPwd
            // Setting a new transformation method moves the cursor, so each branch puts the
            // selection back at the end of the typed text.
            if (isShowPwd) {
                findViewById<ImageView>(R.id.password_toggle).setImageResource(R.drawable.login_show_pwd)
                findViewById<EditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.length)
            } else {
                findViewById<ImageView>(R.id.password_toggle).setImageResource(R.drawable.login_hidden)
                findViewById<EditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance()
                findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.length)
            }
        }
        findViewById<FontTextView>(R.id.tv_forget_pwd).clickNoRepeat { }
        findViewById<FontTextView>(R.id.tv_get_code).clickNoRepeat {
            // The flag is cleared and the timer started before the request is sent, so taps during
            // the next 60 seconds do nothing, whatever the request's outcome.
            if (canGetCode) {
                canGetCode = false
                mCountDownTimer.start()
                // The phone number is RSA-encrypted before it goes into the SMS request.
                val newMobile = RSAUtil.encrypt(phone)
                RongYunUtils.getApiService().sendSmsCode(SmsParam(newMobile))
                    .doOnSubscribe(this::addDisposable)
                    .compose(RxScheduler.sync())
                    .subscribe(SmsCodeObserver(this))
            }
        }

        // The login branch follows the same code check as onCreate; in either mode an empty input
        // stops with a toast before the loading popup is shown or any request is made.
        findViewById<FontTextView>(R.id.tv_login).clickNoRepeat {
            //双因子认证登陆
            if (code == 1002) {
                // 1.判断验证码
                if (findViewById<EditText>(R.id.et_code).text.toString().isEmpty()) {
                    ToastUtils.showShort("验证码不能为空")
                    return@clickNoRepeat
                }
                //请求双因子验证码登录
                showPopupLoading()
                // Code mode sends the typed SMS code, the phone number unencrypted and the factor
                // token to regAccountByMobile.
                val registerParams = LoginParam(
                    //短信验证码
                    verifyCode = findViewById<EditText>(R.id.et_code).text.toString(),
                    //手机号
                    mobile = phone,
                    //工厂令牌码
                    factorToken = mFactorToken
                )
                RongYunUtils.getApiService().regAccountByMobile(registerParams)
                    .doOnSubscribe(this::addDisposable)
                    .compose(RxScheduler.sync())
                    .subscribe(RegisterObserver(this))
            } else {
                // 2.判断密码
                if (findViewById<EditText>(R.id.et_password).text.toString().isEmpty()) {
                    ToastUtils.showShort("密码不能为空")
                    return@clickNoRepeat
                }
                //登录
                showPopupLoading()
                // Password mode sends the phone twice, plain as name and RSA-encrypted as mobile,
                // along with the RSA-encrypted password, the factor token and a fixed appId.
                val registerParams = LoginParams()
                registerParams.name = phone
                registerParams.factorToken = mFactorToken
                registerParams.password = RSAUtil.encrypt(findViewById<EditText>(R.id.et_password).text.toString())
                registerParams.mobile = RSAUtil.encrypt(phone)
                registerParams.appId = "365"
                RongYunUtils.getApiService().login(registerParams)
                    .doOnSubscribe(this::addDisposable)
                    .compose(RxScheduler.sync())
                    .subscribe(LoginObserver(this))
            }
        }
    }

    /**
     * Runs through doOnSubscribe, so it is called as each request subscribes. With no network it
     * only shows a toast, and the disposable is not added to the composite.
     */
    protected fun addDisposable(disposable: Disposable?) {
        if (mCompositeDisposable == null || mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.showShort("网络貌似有些问题，刷新重试")
        } else {
            // disposable!! throws if a null Disposable is passed.
            mCompositeDisposable!!.add(disposable!!)
        }
    }

    /*开始弹框加载布局*/
    private fun showPopupLoading() {
        asLoading.show()
    }

    /**
     * Closes the loading popup opened by showPopupLoading; nothing in this class calls it, so
     * closing is left to callers that hold the popup.
     */
    fun dissMissLoad() {
        asLoading.dismiss()
    }
}
