/** Stand-in for XPopup's entry point: a Builder that applies dismiss settings to a popup. */
package com.lxj.xpopup;

import android.content.Context;

import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private Boolean dismissOnTouchOutside;
        private Boolean dismissOnBackPressed;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        /** A stand-in popup keeps nothing once dismissed, so there is nothing to destroy. */
        public Builder isDestroyOnDismiss(Boolean value) {
            return this;
        }

        /** The stand-in draws no status bar shadow. */
        public Builder hasStatusBarShadow(Boolean value) {
            return this;
        }

        /** The stand-in does not move popups for the soft keyboard. */
        public Builder isCoverSoftInput(Boolean value) {
            return this;
        }

        /** The stand-in shows popups without animation. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /** The view an AttachPopupView is placed under. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /**
         * Only the dismiss flags that were set and the attach view reach the popup, whereas the
         * XPopup library's Builder hands the popup every option it has collected.
         */
        public BasePopupView asCustom(BasePopupView popup) {
            if (dismissOnTouchOutside != null) popup.dismissOnTouchOutside = dismissOnTouchOutside;
            if (dismissOnBackPressed != null) popup.dismissOnBackPressed = dismissOnBackPressed;
            if (popup instanceof AttachPopupView) ((AttachPopupView) popup).atView = atView;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context);
            popup.setTitleContent(title, content).setListener(confirmListener, cancelListener);
            popup.setCancelText(cancelBtnText).setConfirmText(confirmBtnText).isHideCancel = isHideCancel;
            return (ConfirmPopupView) asCustom(popup);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                OnInputConfirmListener listener) {
            return asInputConfirm(title, content, null, hint, listener);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                CharSequence hint, OnInputConfirmListener listener) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context);
            popup.setTitleContent(title, content);
            popup.inputContent = inputContent;
            popup.hint = hint;
            popup.setListener(listener, null);
            return (InputConfirmPopupView) asCustom(popup);
        }

        public LoadingPopupView asLoading() {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context));
        }
    }
}
