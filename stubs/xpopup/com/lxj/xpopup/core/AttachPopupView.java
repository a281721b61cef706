/** Stand-in for XPopup's AttachPopupView: a popup whose content sits just below the view it is attached to. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    /** Set by XPopup.Builder.atView. */
    public View atView;

    public AttachPopupView(Context context) {
        super(context);
        contentGravity = Gravity.TOP | Gravity.START;
    }

    @Override
    public BasePopupView show() {
        super.show();
        if (atView != null && getChildCount() > 0) {
            int[] at = new int[2];
            int[] self = new int[2];
            atView.getLocationInWindow(at);
            getLocationInWindow(self);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
            // The content is always placed below the anchor, whereas the XPopup library places an
            // attach popup above it when the room below is too small.
            p.leftMargin = Math.max(0, at[0] - self[0]);
            p.topMargin = Math.max(0, at[1] - self[1] + atView.getHeight());
            getChildAt(0).setLayoutParams(p);
        }
        return this;
    }
}
