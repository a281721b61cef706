/*
 * Binds the activity_plate_menu tree to a LinearLayout root, a nested red title-bar binding and a
 * FrameLayout, failing with a NullPointerException when either child is absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ActivityPlateMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  @NonNull
  public final FrameLayout layout;

  private ActivityPlateMenuBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarRedBinding titleBar,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_plate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlateMenuBinding bind(@NonNull View rootView) {
    View titleBarView = rootView.findViewById(R.id.title_bar);
    FrameLayout layout = rootView.findViewById(R.id.layout);
    // Both lookups run before one combined check, so the message names the layout rather than
    // which of the two ids was missing.
    if (titleBarView == null || layout == null) {
      throw new NullPointerException("Missing required view in activity_plate_menu");
    }
    // The title bar is wrapped only after the check passed, and the cast requires a LinearLayout
    // root.
    return new ActivityPlateMenuBinding((LinearLayout) rootView, CommonTitleBarRedBinding.bind(titleBarView), layout);
  }
}
