/*
 * Binds the activity_wen_list tree to a nested normal title-bar binding and a FrameLayout
 * container under a LinearLayout root. inflate creates the tree and calls bind, which checks the
 * two ids in order. If either is absent, a NullPointerException names the first one missing.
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

/**
 * Typed handles to the views of R.layout.activity_wen_list.
 */
public final class ActivityWenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityWenListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarNormalBinding titleBar, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the addView call below attaches when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never gets null; if it throws,
      // fl_container is never checked.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWenListBinding((LinearLayout) rootView, binding_titleBar, flContainer);
    }
    // If only fl_container is missing, id is R.id.fl_container here, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
