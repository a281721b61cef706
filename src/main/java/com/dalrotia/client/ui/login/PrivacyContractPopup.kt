/*
 * Shows a centred XPopup that asks the user to accept the user agreement and privacy policy before
 * going on. Declining dismisses the popup and ends the whole process, while accepting dismisses it
 * and calls the caller's OnConfirmListener. The body text is built with SpanUtils. In it, the two
 * bracketed titles are tappable spans that route through ARouter to an in-app web page, and the
 * app's label is read from PackageManager.
 */
package com.dalrotia.client.ui.login

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.dalrotia.client.R
import kotlin.system.exitProcess

/**
 * The listener is the only way the caller learns that the terms were accepted, and declining never
 * calls it.
 */
class PrivacyContractPopup(context: Context, val listener: OnConfirmListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy_conteact
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            // exitProcess(0) ends the app outright, so no code after the popup runs once the terms
            // are refused.
            exitProcess(0)
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }

        val color_normal_text = ContextCompat.getColor(context, R.color.color_normal_text)
        val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)

        // Each append is followed by its own style call, which SpanUtils applies to the segment
        // just appended. The apply block returns the builder, so the closing text and create() are
        // chained onto it.
        SpanUtils.with(findViewById(R.id.tv_content)).apply {
            val packageName = context.packageName
            val packageManager = context.packageManager
            append("欢迎使用" + getApplicationName(packageManager, packageName) + "，我们将通过《 用户手册 》和《 隐私政策 》帮助您了解我们的收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有权利及实现途径。您可以通过阅读完整版").setForegroundColor(color_normal_text)
            // The false argument leaves the link span without an underline.
            append("《 用户协议 》").setClickSpan(colorPrimary, false) {
                ARouter.getInstance()
                    .build("/MODULE_MAIN/OutLinkActivity")
                    .withString("title", "用户协议")
                    .withString("linkUrl", "https://portal.example/h5/contShare/?id=365")
                    .withString("needShare", "false")
                    .navigation()
            }.append("和").setForegroundColor(color_normal_text)
            append("《 隐私政策 》").setClickSpan(colorPrimary, false) {
                ARouter.getInstance()
                    .build("/MODULE_MAIN/OutLinkActivity")
                    .withString("title", "隐私政策")
                    .withString("linkUrl", "https://portal.example/h5/privacyPolicy/index.html?id=365")
                    .withString("needShare", "false")
                    .navigation()
            }
        }.append("，了解更详细的内容。如您同意，请点击“同意”开始接受我们的服务。").setForegroundColor(color_normal_text).create()


    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getApplicationName(packageManager: PackageManager, packageName: String): String {
        var applicationInfo: ApplicationInfo? = null
        // Flag 0 asks for no extra metadata, and the package looked up is this app's own.
        applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        return packageManager.getApplicationLabel(applicationInfo).toString()
    }
}
