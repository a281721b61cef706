/*
 * Shows a centred popup from popup_float_scan_and_code with two actions: scanning is handed back
 * to the ScanAndCodeListener, while the pay code screen is opened here by its ARouter path.
 */
package com.dalrotia.client.ui.module_shop.popup

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_shop.listener.ScanAndCodeListener

/** The floating button's popup: scan a code (through the host) or show the user's pay code. */
class FloatScanAndCodePopup(context: Context, private val listener: ScanAndCodeListener) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_float_scan_and_code

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_scan).setOnClickListener {
            dismiss()
            listener.jumpActivityScan()
        }
        findViewById<TextView>(R.id.tv_pay_code).setOnClickListener {
            dismiss()
            // The path must match the route registered for the pay code activity, or navigation
            // finds no target.
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopPayCodeActivity").navigation()
        }
    }
}
