/*
 * The outline provider builds a rounded rectangle from the view's current size and radius each
 * time the outline is asked for; setRadius turns clipping to that outline on or off and asks for a
 * fresh outline.
 */
package com.dalrotia.client.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame that clips itself and its children to rounded corners of the given radius (dp).
 */
public class RoundFrameLayout extends FrameLayout {
    private int radius;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is kept in dp and turned into pixels here: radius 8 at density 3
                // gives 24 px.
                float px = radius * view.getResources().getDisplayMetrics().density;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), px);
            }
        });
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // A radius of zero or less switches clipping off, leaving the frame square.
        setClipToOutline(radius > 0);
        invalidateOutline();
    }
}
