/*
 * Stands in for AppBarLayout of the old support design library (com.android.support:design),
 * which SmartRefreshLayout 2.0.5 names when it looks for a CoordinatorLayout around its content:
 * no app bar offsets are ever reported.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
