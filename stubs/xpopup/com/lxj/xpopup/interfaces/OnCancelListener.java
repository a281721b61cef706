/** Stand-in for XPopup's OnCancelListener: called when the user cancels a popup. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
