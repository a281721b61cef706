package com.dalrotia.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The text button of the review title bar.
 */
public class MyCustomButton extends AppCompatButton {
    public MyCustomButton(Context context) {
        super(context);
    }

    public MyCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
