/*
 * Wraps the layout_circle_empty layout, whose root is a FrameLayout with no child views exposed,
 * so bind only checks and casts the root.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/** Binding for layout/layout_circle_empty.xml. */
public final class LayoutCircleEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCircleEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the result is a detached view with layout params taken from
    // parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_circle_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root would otherwise pass the cast and be stored, so it
    // is rejected here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutCircleEmptyBinding((FrameLayout) rootView);
  }
}
