package com.dalrotia.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image a title bar shows in place of its title.
 */
public class TopImageView extends AppCompatImageView {
    public TopImageView(Context context) {
        super(context);
    }

    public TopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
