package com.dalrotia.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * The checked text view of a bottom-bar tab's name.
 */
public class RegularFontCheckedTextView extends AppCompatCheckedTextView {
    public RegularFontCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
