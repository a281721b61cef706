/* Stand-in for the old support library's CoordinatorLayout, which SmartRefreshLayout's DesignUtil checks a refresh content against; no view of this app is one. */
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
