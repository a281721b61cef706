/** Stand-in for XPopup's BottomPopupView: a popup whose content sits at the bottom of the screen. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    /** The window settings (soft input mode) go to this dialog's window; it is never shown. */
    public final Dialog dialog;

    public BottomPopupView(Context context) {
        super(context);
        contentGravity = Gravity.BOTTOM;
        dialog = new Dialog(context);
    }

    protected int getMaxHeight() {
        return 0;
    }
}
