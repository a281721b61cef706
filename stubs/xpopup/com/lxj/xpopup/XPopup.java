/** Stand-in for XPopup's entry point: a Builder that applies dismiss settings to a popup. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private Boolean dismissOnTouchOutside;
        private Boolean dismissOnBackPressed;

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

        public BasePopupView asCustom(BasePopupView popup) {
            if (dismissOnTouchOutside != null) popup.dismissOnTouchOutside = dismissOnTouchOutside;
            if (dismissOnBackPressed != null) popup.dismissOnBackPressed = dismissOnBackPressed;
            return popup;
        }

        public LoadingPopupView asLoading() {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context));
        }
    }
}
