/** Stand-in for XPopup's InputConfirmPopupView: a confirm popup with a text field whose text goes to the listener. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    public CharSequence inputContent;
    public CharSequence hint;
    OnInputConfirmListener inputConfirmListener;
    private final EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
        editText = new EditText(context);
    }

    public InputConfirmPopupView setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    void addInput() {
        editText.setText(inputContent);
        editText.setHint(hint);
        box.addView(editText);
    }

    @Override
    void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(editText.getText().toString());
    }

    public EditText getEditText() {
        return editText;
    }
}
