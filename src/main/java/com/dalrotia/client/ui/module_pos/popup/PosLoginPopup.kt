/*
 * An attached popup with one option, which leaves the cashier screen for the cashier login.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_pos.OneNewsPosLoginActivity
import com.lxj.xpopup.core.AttachPopupView

/** Under the shop's name: switching to another cashier account goes back to the cashier login. */
class PosLoginPopup(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_pos_options

    override fun onCreate() {
        super.onCreate()
        // With a null title, addOptions hides the title view.
        addOptions(this, null, listOf(
            context.getString(R.string.pos_switch_account) to {
                // Dismisses first, then starts the login screen and finishes the host if it is an
                // Activity, so back does not return here.
                dismiss()
                context.startActivity(Intent(context, OneNewsPosLoginActivity::class.java))
                (context as? Activity)?.finish()
            }
        ))
    }
}
