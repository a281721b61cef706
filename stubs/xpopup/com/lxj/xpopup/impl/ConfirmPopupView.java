/** Stand-in for XPopup's ConfirmPopupView: a centred title, text and cancel/confirm buttons. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    CharSequence title;
    CharSequence content;
    CharSequence cancelText;
    CharSequence confirmText;
    public boolean isHideCancel;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    final LinearLayout box;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;

    public ConfirmPopupView(Context context) {
        super(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(40, 40, 40, 40);
        titleView = new TextView(context);
        contentView = new TextView(context);
        cancelView = new TextView(context);
        confirmView = new TextView(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(titleView);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        box.addView(contentView);
        addInput();
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        // An empty cancel text falls back to 取消 here, and an empty confirm text to 确定; the XPopup
        // library takes these defaults from its string resources instead.
        cancelView.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancelView.setPadding(30, 20, 30, 20);
        cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirmView.setPadding(30, 20, 30, 20);
        confirmView.setOnClickListener(v -> {
            onConfirmClick();
            dismiss();
        });
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        box.addView(buttons);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void addInput() {
    }

    void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getCancelTextView() {
        return cancelView;
    }

    public TextView getConfirmTextView() {
        return confirmView;
    }
}
