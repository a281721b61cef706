/** Stand-in for XPopup's OnInputConfirmListener: called with the text when the user confirms an input popup. */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
