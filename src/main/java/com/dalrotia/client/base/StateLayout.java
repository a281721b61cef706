/*
 * Keeps three children in one FrameLayout: the content and the inflated loading and empty views.
 * show makes exactly one of them visible at a time. It starts on the content, so wrapping a page
 * changes nothing until a state method is called.
 */
package com.dalrotia.client.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalrotia.client.R;

/**
 * Wraps a page's content with its loading and empty states; an error shows the empty state with
 * the error's message.
 */
class StateLayout extends FrameLayout {
    private final View content;
    private final View loading;
    private final View empty;

    StateLayout(Context context, View content) {
        super(context);
        this.content = content;
        addView(content);
        loading = LayoutInflater.from(context).inflate(R.layout._loading_layout_loading, this, false);
        empty = LayoutInflater.from(context).inflate(R.layout._loading_layout_empty, this, false);
        addView(loading);
        addView(empty);
        show(content);
    }

    void showLoading() {
        show(loading);
    }

    void showContent() {
        show(content);
    }

    void showEmpty(String msg) {
        // A null message keeps whatever text the empty view last had, either the layout's default
        // or an earlier message.
        if (msg != null) ((TextView) empty.findViewById(R.id.tv_empty)).setText(msg);
        show(empty);
    }

    private void show(View state) {
        content.setVisibility(state == content ? VISIBLE : GONE);
        loading.setVisibility(state == loading ? VISIBLE : GONE);
        empty.setVisibility(state == empty ? VISIBLE : GONE);
    }
}
