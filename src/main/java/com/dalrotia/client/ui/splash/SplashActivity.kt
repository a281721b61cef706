package com.dalrotia.client.ui.splash

import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySplashBinding
import com.dalrotia.client.ui.login.PrivacyContractPopup
import com.dalrotia.client.util.AppInfoUtils
import com.lxj.xpopup.XPopup

/**
 * The launcher. On the first run the privacy consent is asked for; once it is given, the app's
 * theme and colour are loaded into AppInfoUtils and the home screen opens, whether or not the
 * server answered.
 */
class SplashActivity : BaseActivity<SplashPresenter, ActivitySplashBinding>(), SplashView {
    private var waitingFor = 2

    override fun initVariable() {
    }

    override fun initView() {
    }

    override fun loadData() {
        val prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        if (prefs.getBoolean(PRIVACY_AGREED, false)) {
            loadAppConfig()
            return
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivacyContractPopup(this) {
                prefs.edit().putBoolean(PRIVACY_AGREED, true).apply()
                loadAppConfig()
            })
            .show()
    }

    private fun loadAppConfig() {
        // Nothing in the app reads the launch ad or the upload settings yet.
        mPresenter?.getLaunchAd({}, {})
        mPresenter?.getUploadFile {}
        mPresenter?.getAppThemeConfigByAppId({
            AppInfoUtils.setAppTheme(it)
            handOn()
        }, ::handOn)
        mPresenter?.selectAppColor({
            AppInfoUtils.setAppColor(it?.firstOrNull())
            handOn()
        }, ::handOn)
    }

    private fun handOn() {
        if (--waitingFor > 0) return
        ARouter.getInstance().build("/MODULE_MAIN/HomeActivity").navigation(this)
        finish()
    }

    companion object {
        const val PREFS = "app"
        const val PRIVACY_AGREED = "privacy_agreed"
    }
}
