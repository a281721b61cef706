/*
 * A settings popup with one option, which opens the shop-kind chooser.
 */
package com.dalrotia.client.ui.module_pos.popup

import android.content.Context
import com.dalrotia.client.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** The cashier's settings: the kind of shop. */
class PosSettingListPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_pos_options

    override fun onCreate() {
        super.onCreate()
        addOptions(this, context.getString(R.string.pos_setting), listOf(
            context.getString(R.string.pos_choice_title) to {
                // Closes itself before showing the chooser, and the chooser uses the same context.
                dismiss()
                XPopup.Builder(context).asCustom(PosChoicePopup(context)).show()
            }
        ))
    }
}
