/** Stand-in for XPopup's OnConfirmListener: called when the user confirms a popup. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
