/*
 * Drives a settings screen. initView reads stored preferences, login state and the image cache
 * size to set switch icons and row visibility. It then wires click handlers that open confirm
 * popups, route through ARouter, or call the presenter for logout, account removal, factor
 * toggling and version checks. Presenter callbacks call finish() or repaint a switch once the
 * presenter completes. The notification switch is repainted in onResume, so returning from the
 * system app-details page shows the current permission state.
 */
package com.dalrotia.client.ui.module_main.my

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivitySettingsBinding
import com.dalrotia.client.ui.module_main.popup.LogoffPopup
import com.dalrotia.client.ui.module_main.popup.LogoutPopup
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.SettingConfig
import java.io.File
import unnamed.ShowUpdatePopup

class SettingsActivity : BaseActivity<SettingsPresenter, ActivitySettingsBinding>(),
    SettingsView {

    /**
     * Assigned only when a version check finds a numerically higher remote version. Until then
     * reading it throws, and stopDownLoad catches that.
     */
    lateinit var mShowUpdatePopup: ShowUpdatePopup

    /**
     * Resolved on first use, so the cache directory is looked up once and shared by the size label
     * and the clear-cache action. The !! turns a null result from Glide into a
     * NullPointerException at that first access.
     */
    val photoCacheDir: File by lazy {
        Glide.getPhotoCacheDir(this, "glide")!!
    }

    override fun initVariable() {
    }

    private fun isElderModeOpen(): Boolean = SettingConfig.isOpenElderMode()
    private fun isRecommendOpen(): Boolean = SettingConfig.getRecommendConfig()

    override fun initView() {
        // Row visibility depends on the installed package name. Only one package shows the
        // feedback and about-us rows, while the filing, authorization and network-number rows are
        // hidden in both branches.
        if (packageName == "com.brineno.guanhuaiclient") {
            binding.flFeedback.visibility = View.VISIBLE
            binding.flBeian.visibility = View.GONE
            binding.flAppAuth.visibility = View.GONE
            binding.flNetNo.visibility = View.GONE
            binding.flAboutUs.visibility = View.VISIBLE
        } else {
            binding.flFeedback.visibility = View.GONE
            binding.flBeian.visibility = View.GONE
            binding.flAppAuth.visibility = View.GONE
            binding.flNetNo.visibility = View.GONE
            binding.flAboutUs.visibility = View.GONE
        }
        // The factor switch row is shown only under one other package name.
        if (packageName == "com.wondertek.dalrotia") {
            binding.flSyz.visibility = View.VISIBLE
        } else {
            binding.flSyz.visibility = View.GONE
        }
        binding.flDevice.visibility = View.GONE

        val userInfo = LoginUtils.getUserInfo()
        // A null user info, or any isFactor other than 1, shows the switch as off.
        val isOpenSyz = if (userInfo?.isFactor == 1) {
            true
        } else {
            false
        }
        if (isOpenSyz) {
            binding.ivSyz.setImageResource(R.drawable.icon_switch_on)
        } else {
            binding.ivSyz.setImageResource(R.drawable.icon_switch_off)
        }
        binding.tvVersionName.text = AppUtils.getAppVersionName()
        // FileUtils.getLength measures the whole directory, and Formatter turns the byte count
        // into a unit string for the label.
        binding.tvCacheSize.text = Formatter.formatFileSize(this, FileUtils.getLength(photoCacheDir))
        binding.ivElderMode.setImageResource(if (isElderModeOpen()) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
        binding.ivRecommend.setImageResource(if (isRecommendOpen()) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
        binding.tvLoginOut.setOnClickListener {
            XPopup.Builder(this@SettingsActivity).asCustom(LogoutPopup(this@SettingsActivity) {
                // The popup's confirm callback asks the presenter to log out, and the activity
                // closes only in the presenter's completion callback.
                mPresenter?.logout { finish() }
            }).show()
        }
        binding.tvLogOff.setOnClickListener {
            XPopup.Builder(this@SettingsActivity).asCustom(LogoffPopup(this@SettingsActivity) {
                // A missing user id or password is passed as an empty string, and finish runs only
                // when the presenter calls back.
                mPresenter?.logoff(
                    LoginUtils.getUserId() ?: "", LoginUtils.getPwd() ?: ""
                ) { finish() }
            }).show()
        }

        binding.flDevice.setOnClickListener {
            // Logged-out users are sent to code login instead of the device list.
            if (LoginUtils.isLogin()) {
                ARouter.getInstance().build("/MODULE_MAIN/DeviceListActivity").navigation()
            } else {
                ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            }
        }

        binding.flSyz.setOnClickListener {
            if (LoginUtils.isLogin()) {
                // The icon is repainted from the state the presenter reports back, not toggled
                // locally, so it shows whatever the presenter returned.
                mPresenter?.updateFactor { isFactor ->
                    binding.ivSyz.setImageResource(if (isFactor) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
                }
            } else {
                ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            }
        }
        // Logout and account-removal buttons are hidden for logged-out users. This check runs only
        // once, in initView.
        if (!LoginUtils.isLogin()) {
            binding.tvLoginOut.visibility = View.GONE
            binding.tvLogOff.visibility = View.GONE
        }
        binding.flFeedback.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/OneNewsSubjectActivity").navigation()
        }
        binding.flBeian.setOnClickListener {
            // Opens the filing page in the in-app link screen with a fixed title and sharing
            // turned off.
            ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "备案系统").withString("needShare", "false")
                .withString("linkUrl", "https://beian.miit.gov.cn/#/home").navigation()
        }

        binding.ivElderMode.setOnClickListener {
        }
        binding.ivMsgPush.setOnClickListener {
            // Notification permission is not changed here. Either popup only sends the user to the
            // system app-details page, and onResume repaints the icon on return.
            if (areNotificationsEnabled()) {
                XPopup.Builder(this@SettingsActivity).asCustom(
                    NormalConfirmPopup(
                        this@SettingsActivity,
                        "",
                        getString(R.string.disable_push_hint),
                        "我再想想",
                        "设置",
                        object : PopConfirmListener {
                            override fun onConfirm() {
                                openAppSettings()
                            }
                        }
                    )
                ).show()
            } else {
                XPopup.Builder(this@SettingsActivity).asCustom(
                    NormalConfirmPopup(
                        this@SettingsActivity,
                        "",
                        "请前往“设置-通知”控制打开通知",
                        "我再想想",
                        "设置",
                        object : PopConfirmListener {
                            override fun onConfirm() {
                                openAppSettings()
                            }
                        }
                    )
                ).show()
            }

        }
        binding.ivRecommend.setOnClickListener {
            // Turning recommendations off needs confirmation, and the config and icon change only
            // on confirm. Turning them on is immediate.
            if (isRecommendOpen()) {
                XPopup.Builder(this@SettingsActivity).asCustom(
                    NormalConfirmPopup(
                        this@SettingsActivity,
                        "",
                        getString(R.string.disable_recommend_hint),
                        "暂不",
                        "关闭",
                        object : PopConfirmListener {
                            override fun onConfirm() {
                                SettingConfig.updateRecommendConfig(false)
                                binding.ivRecommend.setImageResource(R.drawable.icon_switch_off)
                            }
                        }
                    )
                ).show()
            } else {
                SettingConfig.updateRecommendConfig(true)
                binding.ivRecommend.setImageResource(R.drawable.icon_switch_on)
            }
        }

        binding.flAboutUs.setOnClickListener {
            ARouter.getInstance().build("/MODULE_MAIN/AboutUsActivity").navigation()
        }
        binding.flClearCache.setOnClickListener {
            XPopup.Builder(this@SettingsActivity).asCustom(
                NormalConfirmPopup(
                    this@SettingsActivity,
                    "清除缓存",
                    getString(R.string.clear_cache_question),
                    getString(R.string.cancel_text),
                    getString(R.string.confirm_text),
                    object : PopConfirmListener {
                        override fun onConfirm() {
                            // After the directory contents are deleted, the size is measured again
                            // rather than set to zero, so any file left behind or rewritten still
                            // shows.
                            FileUtils.deleteAllInDir(photoCacheDir)
                            binding.tvCacheSize.text = Formatter.formatFileSize(
                                this@SettingsActivity, FileUtils.getLength(photoCacheDir)
                            )
                        }
                    }
                )
            ).show()
        }
        binding.flCheckVersion.setOnClickListener {
            mPresenter?.checkAppVersion {
                // The installed version is compared as a fixed string, and equal strings end in a
                // toast. Otherwise, updateType "0" or a blank download URL leaves the screen as
                // is. A popup appears only when the remote version is numerically higher: for
                // example, remote "6.7.0" shows it, while "6.6.8" does nothing.
                if ("6.6.9" == it.versionCode) {
                    toastMessage("当前已是最新版本")
                } else {
                    if (it.updateType == "0" || TextUtils.isEmpty(it.downloadUrl)) {

                    } else {
                        //存在
                        if (compareVersion(
                                "6.6.9", it.versionCode
                            ) < 0
                        ) {
                            // updateType "2" is passed as the popup's boolean flag. Back presses
                            // and outside taps cannot dismiss the popup in either case.
                            mShowUpdatePopup =
                                ShowUpdatePopup(
                                    this@SettingsActivity,
                                    TextUtils.equals("2", it.updateType),
                                    it.downloadUrl ?: ""
                                )
                            val versionPopup =
                                XPopup.Builder(this@SettingsActivity).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false).asCustom(mShowUpdatePopup)
                            versionPopup.show()
                        }
                    }
                }
            }
        }


    }

    // 打开本应用的系统设置页
    private fun openAppSettings() {
        // Builds a package: URI from this app's package name so the system opens its own details
        // page.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    /**
     * Compares dot-separated numeric versions part by part, treating missing parts as 0, and
     * returns -1, 0 or 1. For example, "6.6.9" against "6.10" finds 6 = 6, then 6 < 10, and
     * returns -1, while "1.0" against "1" returns 0. A non-numeric part makes toInt throw
     * NumberFormatException.
     */
    fun compareVersion(version1: String, version2: String): Int {
        val parts1 = version1.split(".").map { it.toInt() }
        val parts2 = version2.split(".").map { it.toInt() }
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val part1 = if (i < parts1.size) parts1[i] else 0
            val part2 = if (i < parts2.size) parts2[i] else 0
            when {
                part1 < part2 -> return -1
                part1 > part2 -> return 1
            }
        }
        return 0
    }

    /* 获取通知权限 */
    fun areNotificationsEnabled(): Boolean {
        // Asks the system NotificationManager whether this app may post notifications.
        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Forwards to the update popup. Any exception is swallowed, including the one thrown when no
     * popup was ever assigned, so callers need no check of their own.
     */
    fun stopDownLoad() {
        try {
            mShowUpdatePopup.stopDownLoad()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a permission changed in system settings shows up as soon as the
        // user comes back.
        if (areNotificationsEnabled()) {
            binding.ivMsgPush.setImageResource(R.drawable.icon_switch_on)
        } else {
            binding.ivMsgPush.setImageResource(R.drawable.icon_switch_off)
        }
    }


    override fun loadData() {
    }

    /**
     * Title text supplied to the base activity.
     */
    override fun getPageTitle(): String = "设置"

}
