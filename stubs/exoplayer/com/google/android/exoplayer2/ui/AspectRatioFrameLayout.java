/* Stand-in for ExoPlayer 2's AspectRatioFrameLayout: keeps the ratio and resize mode. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_ZOOM = 4;
    private float aspectRatio;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored only; ExoPlayer's layout also sizes itself to this ratio when measured.
     */
    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }
}
