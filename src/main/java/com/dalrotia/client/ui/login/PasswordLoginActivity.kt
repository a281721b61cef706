/*
 * Drives a login screen for a mobile number and password. The input widgets feed a reactive check
 * that turns the login button on or off, and a tap on the button hands RSA-encrypted credentials
 * to the presenter. The presenter answers through the view callbacks loginSuccess, loginFaild,
 * tencentLoginSuccess and dissMissLoad. Success is broadcast as a LoginSuccessEvent on the default
 * EventBus, and a subscribed instance finishes when it receives that event, so the screens of the
 * login flow close together. The forgotten-password route uses request code 1, and
 * onActivityResult checks for it.
 */
package com.dalrotia.client.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.brineno.guanhuaiclient.entity.LoginParams
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityPwdLoginNewBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.util.RSAUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PasswordLoginActivity : BaseActivity<PasswordLoginPresenter, ActivityPwdLoginNewBinding>(), PasswordLoginView {


    /**
     * Flipped at the start of each toggle tap, before the icon and transformation method are
     * chosen from it.
     */
    private var isShowPwd = false               //密码显示
    /**
     * Holds the subscription to the combined text check that initView creates.
     */
    private var mDisposable: Disposable? = null


    override fun initVariable() {

    }

    override fun initView() {
        binding.passwordToggle.clickNoRepeat {
            isShowPwd = !isShowPwd
            if (isShowPwd) {
                binding.passwordToggle.setImageResource(R.drawable.login_show_pwd)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Puts the cursor back after the last character once the transformation method has
                // changed.
                binding.etPassword.setSelection(binding.etPassword.text.length)
            } else {
                binding.passwordToggle.setImageResource(R.drawable.login_hidden)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etPassword.setSelection(binding.etPassword.text.length)
            }
        }

        binding.tvForgetPwd.clickNoRepeat {
            // Request code 1 lets onActivityResult close this screen when the reset flow comes
            // back with RESULT_OK.
            ARouter.getInstance().build("/MODULE_LOGIN/OldForgetPasswordActivity").navigation(this, 1)
        }

        binding.tvSmsCodeLogin.clickNoRepeat {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation(this, 1)
            // This screen finishes straight away, so no result comes back to it from this route.
            finish()
        }

        val o1 = RxTextView.textChanges(binding.etPassword)
        val o2 = RxTextView.textChanges(binding.etMobile)
        // RxTextView streams emit their current text when subscribed, so the button state is set
        // once at start and then again on each edit. For example, an empty password gives false
        // whatever the mobile field holds. A non-empty password, a mobile number that passes the
        // simple format check and a ticked box give true.
        mDisposable = Observable.combineLatest(o1, o2, BiFunction<CharSequence, CharSequence, Boolean> { t1, t2 ->
            //交互逻辑
            if (TextUtils.isEmpty(t1) || !RegexUtils.isMobileSimple(t2) || !binding.cbAgree.isChecked)
                false
            else
                true
        }).subscribe {
            binding.tvLogin.isClickable = it
            binding.tvLogin.background = ContextCompat.getDrawable(this, if (it) R.drawable.bg_login_click else R.drawable.bg_login_disable)
        }

        // The combined stream reacts only to text changes, so ticking or clearing the agreement
        // box runs the same three-part check here.
        binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            val b = (!TextUtils.isEmpty(binding.etPassword.text) && RegexUtils.isMobileSimple(binding.etMobile.text) && isChecked)
            binding.tvLogin.isClickable = b
            binding.tvLogin.background = ContextCompat.getDrawable(this, if (b) R.drawable.bg_login_click else R.drawable.bg_login_disable)
        }

        binding.tvLogin.clickNoRepeat {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.tvLogin.windowToken, 0)
            // The agreement box is checked again when the button is tapped, and the toast asks the
            // user to tick it.
            if (!binding.cbAgree.isChecked) {
                toastMessage("请勾选已阅读并同意《用户注册协议》以及《隐私政策》")
                return@clickNoRepeat
            }
            showPopupLoading()
            // The name goes out as plain text, while the password and mobile are RSA-encrypted.
            // The loading popup shown just above is closed through dissMissLoad.
            mPresenter?.login(this,binding.etMobile.text.toString(),LoginParams().apply {
                name = binding.etMobile.text.toString()
                password = RSAUtil.encrypt(binding.etPassword.text.toString())
                mobile = RSAUtil.encrypt(binding.etMobile.text.toString())
                appId = "365"
            })
        }

        binding.tvPrivacyPolicy.clickNoRepeat {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "隐私政策")
                .withString("linkUrl", "https://portal.example/h5/privacyPolicy/index.html?id=365")
                .withString("needShare", "false")
                .navigation()
        }

        binding.tvUserRegisterContract.clickNoRepeat {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "用户协议")
                .withString("linkUrl", "https://portal.example/h5/contShare/?id=365")
                .withString("needShare", "false")
                .navigation()
        }
    }

    @Subscribe
    fun onMessage(event: TencentLoginEvent) {
        event.success
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with request code 1, which the forgotten-password route uses, closes
        // this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish()
        }
    }

    override fun loginFaild(msg: String) {
        // Posted to the UI thread so that the presenter can report a failure from any thread.
        runOnUiThread {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }


    override fun loginSuccess() {
        // Any other subscribed screen that receives this event finishes as well.
        EventBus.getDefault().post(LoginSuccessEvent())
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: LoginSuccessEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
        finish()
    }


    //腾讯账号成功 手机号登陆成功
    override fun tencentLoginSuccess(bindPhone: Boolean) {
        // When no phone has to be bound, the success event is posted, and the onMessage handler
        // finishes this screen if it is subscribed. Otherwise the bind-phone screen opens and this
        // one stays.
        if (!bindPhone) {
            EventBus.getDefault().post(LoginSuccessEvent())
        } else {
            ARouter.getInstance().build("/MODULE_LOGIN/BindPhoneActivity")
                .navigation()
        }
    }

    override fun loadData() {
    }

    private fun showPopupLoading(){
        // Paired with dissMissLoad, which the presenter's callbacks use to close it.
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }


    override fun getCodeSuccess() {
    }

}
