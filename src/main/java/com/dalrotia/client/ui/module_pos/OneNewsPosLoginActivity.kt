/*
 * Runs the landscape POS login screen, where the user signs in with either a password or an SMS
 * code. The login tap checks the phone number and the chosen credential, then passes them to the
 * presenter. The get-code button and the 60-second timer share canGetCode: a tap clears it, and an
 * invalid number, getCodeError or the end of the timer sets it again, while getCodeSuccess starts
 * the timer. loadData registers the activity with the presenter and may show an update popup.
 * loginSuccess posts a LoginSuccessEvent, opens the POS main screen and finishes this one.
 */
package com.dalrotia.client.ui.module_pos

import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.LandscapeBaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsPosLoginBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.compareVersion
import com.dalrotia.client.ui.login.OneNewsLoginView
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.RSAUtil
import com.dalrotia.client.util.RongYunUtils
import org.greenrobot.eventbus.EventBus
import unnamed.PosShowUpdatePopup

class OneNewsPosLoginActivity : LandscapeBaseActivity<OneNewsPosLoginPresenter, ActivityOneNewsPosLoginBinding>(), OneNewsLoginView {


    override fun initVariable() {

    }

    /**
     * 1 selects password login and 2 selects SMS-code login; the two layout taps switch it and the
     * login tap branches on it.
     */
    var loginType = 1 //登录类型

    private var canGetCode = true //验证码是否可以发送
    private lateinit var mShowUpdatePopup: PosShowUpdatePopup
    /**
     * Counts down 60 seconds in 1-second ticks, so 42,000 ms remaining shows "(42)" on the button;
     * the colour changes only when no theme is set or topStyleType is not 1.
     */
    private val mCountDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.text = "获取验证码(" + millisUntilFinished / 1000 + ")"
            val appTheme = AppInfoUtils.getAppTheme()
            if (appTheme==null||appTheme.topStyleType!= 1){
                binding.tvGetCode.setTextColor(Color.parseColor("#c1c2c2"))
            }
        }

        override fun onFinish() {
            // Tells onDestroy that the timer has already run out and needs no cancel.
            mCountDownFinished = true
            binding.tvGetCode.text = getString(R.string.get_sms_code)
            val appTheme = AppInfoUtils.getAppTheme()
            if (appTheme==null||appTheme.topStyleType!= 1){
                binding.tvGetCode.setTextColor(Color.parseColor("#333333"))
            }
            canGetCode = true
        }
    }
    /**
     * Declared after the timer but read only inside its callbacks, which run after construction.
     */
    private var mCountDownFinished: Boolean = false


    override fun initView() {
        binding.apply  {

            root.setBackgroundResource(R.drawable.pos_login_bg)

            codeLoginLayout.clickNoRepeat {
                loginType = 2
            }

            psdLoginLayout.clickNoRepeat {
                loginType = 1
            }

            tvGetCode.clickNoRepeat {
                if (canGetCode) {
                    // Cleared before the request, so repeated taps do nothing until the number is
                    // rejected, getCodeError runs or the timer finishes.
                    canGetCode = false
                    if (!RegexUtils.isMobileSimple(etMobile!!.text)) {
                        canGetCode = true
                        toastMessage(getString(R.string.invalid_phone_number))
                    } else {
                        etCode?.requestFocus()
                        mPresenter?.getCode(etMobile!!.text.trim().toString())
                    }
                }
            }

            tvLogin.clickNoRepeat {
                // The keyboard is hidden on every tap, before any check can return early.
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(tvLogin!!.windowToken, 0)
                if (TextUtils.isEmpty(etMobile.text)) {
                    mPresenter?.showToastPopup("手机号不能为空")
                    return@clickNoRepeat
                }
                if (!RegexUtils.isMobileSimple(etMobile.text)) {
                    mPresenter?.showToastPopup("手机号格式不正确")
                    return@clickNoRepeat
                }
                if (loginType == 1) {
                    if (TextUtils.isEmpty(etPwd.text)) {
                        mPresenter?.showToastPopup("密码不能为空")
                        return@clickNoRepeat
                    }
                    showPopupLoading()
                    mPresenter?.let { presenter ->
                        val params = LoginParams()
                        // name carries the plain phone number, while password and mobile are
                        // RSA-encrypted.
                        params.name = binding.etMobile.text.toString()
                        //RSA 加密
                        params.password = RSAUtil.encrypt(binding.etPwd.text.toString())
                        params.mobile = RSAUtil.encrypt(binding.etMobile.text.toString())
                        params.appId = "365"
                        presenter.login(params)
                    }
                } else {
                    if (TextUtils.isEmpty(etCode.text)) {
                        mPresenter?.showToastPopup("验证码不能为空")
                        return@clickNoRepeat
                    }
                    showPopupLoading()
                    // Code login sends the plain mobile and code through the two-argument login
                    // overload.
                    mPresenter?.login(etMobile.text.toString(), etCode.text.toString())
                }
            }
        }
    }

    override fun loadData() {


        mPresenter?.setActivity(this)
        mPresenter?.checkAppVersion {
            // The update popup appears only when the remote versionCode differs from 6.6.9,
            // updateType is not "0", the download URL is non-empty and compareVersion("6.6.9",
            // versionCode) is negative; updateType "2" becomes the popup's boolean flag.
            if ("6.6.9" != it.versionCode && it.updateType != "0" && !TextUtils.isEmpty(it.downloadUrl)) {
                if (compareVersion("6.6.9", it.versionCode) < 0) {
                    mShowUpdatePopup = PosShowUpdatePopup(
                            this,
                            TextUtils.equals("2", it.updateType),
                            it.downloadUrl?:""
                    )
                    // Back presses and outside touches do not close the popup.
                    val builder: XPopup.Builder = XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                    builder.asCustom(mShowUpdatePopup).show()
                }
            }
        }
    }

    //停止下载
    fun stopDownLoad() {
        //取消下载
        try {
            // mShowUpdatePopup is assigned only when the popup was built, so an earlier call
            // throws, and the catch absorbs it.
            mShowUpdatePopup.stopDownLoad()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Steps run in this order: token request, event post, RESULT_OK, navigation, finish.
     */
    override fun loginSuccess() {
        //融云登录
        RongYunUtils.getRongYunToken { }

        EventBus.getDefault().post(LoginSuccessEvent())

        setResult(RESULT_OK)
        ARouter.getInstance().build("/MODULE_POS/OneNewsPosMainActivity").navigation()
        finish()

    }

    override fun loginFaild(msg: String) {
    }

    override fun getCodeSuccess() {
        // canGetCode stays false until the timer's onFinish.
        mCountDownTimer.start()
    }

    override fun getCodeError() {
        // Lets the user request a code again after a failed send.
        canGetCode = true
    }

    private fun showPopupLoading() {
        getAsLoading().show()
    }

    override fun dissMissLoad() {
        getAsLoading().dismiss()
    }

    override fun tencentLoginSuccess(bindPhone: Boolean) {

    }

    override fun onDestroy() {
        // Skips cancel once onFinish has set the flag.
        if (!mCountDownFinished) {
            mCountDownTimer.cancel()
        }
        super.onDestroy()
    }

}
