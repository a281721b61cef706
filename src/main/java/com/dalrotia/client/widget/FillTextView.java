/*
 * A TextView whose background is one rounded GradientDrawable made with the view; setFillColor
 * recolours that same drawable, so the shown background changes without a new one being set.
 */
package com.dalrotia.client.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded background whose fill colour the code sets.
 */
public class FillTextView extends AppCompatTextView {
    private final GradientDrawable fill = new GradientDrawable();

    public FillTextView(Context context) {
        this(context, null);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight dp in pixels: at density 2 the corners round by 16 px.
        fill.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(fill);
    }

    public void setFillColor(int color) {
        fill.setColor(color);
    }
}
