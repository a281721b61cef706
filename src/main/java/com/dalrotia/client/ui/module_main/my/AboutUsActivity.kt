/*
 * Shows the app's name, version name and logo read from the installed package, plus two rows that
 * open the privacy policy and user agreement pages.
 */
package com.dalrotia.client.ui.module_main.my

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseActivity<BasePresenter<*>, ActivityAboutUsBinding>() {
    override fun initView() {
        binding.titleBar.ivMore.visibility = View.GONE
        binding.flPrivacyPolicy.setOnClickListener {
            // Both rows route through ARouter to the same OutLinkActivity path with a title and
            // page address; needShare is passed as the string false, not a boolean.
            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "隐私政策")
                .withString("linkUrl", "https://h5.client-portal.example/h5/privacyPolicy/index.html?id=365")
                .withString("needShare", "false")
                .navigation()
        }

        binding.flUserContract.setOnClickListener {

            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "用户协议")
                .withString("linkUrl", "https://h5.client-portal.example/h5/contShare/?id=365")
                .withString("needShare", "false")
                .navigation()
        }

        // Name and logo are looked up by this activity's own packageName, so they reflect
        // whichever build is installed.
        binding.tvAppName.text= AppUtils.getAppName(packageName)
        binding.tvVersionName.text = AppUtils.getAppVersionName()
        binding.ivAppLogo.setImageDrawable(packageManager.getApplicationLogo(packageName))
    }

    override fun initVariable() {
    }

    override fun loadData() {
    }
}
