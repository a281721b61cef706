/*
 * Binds the common_provincetitle_bar layout: a LinearLayout root with an ImageView, a
 * FontTextView, a Spinner and a nested LinearLayout. inflate creates the view tree, attaches it to
 * parent only when attachToParent is true, and then calls bind. bind resolves the four ids in
 * order and throws a NullPointerException that names the first missing one.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class CommonProvincetitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FontTextView ivBack;

  @NonNull
  public final Spinner optionsSpinner;

  @NonNull
  public final LinearLayout tvTitle;

  private CommonProvincetitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull FontTextView ivBack, @NonNull Spinner optionsSpinner,
      @NonNull LinearLayout tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivBack = ivBack;
    this.optionsSpinner = optionsSpinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProvincetitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProvincetitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still builds layout params from parent but returns the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.common_provincetitle_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProvincetitleBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // A break out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // iv_back is a separate id from img_back, and the two views have different types, so both
      // must be present in the layout.
      id = R.id.iv_back;
      FontTextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.optionsSpinner;
      Spinner optionsSpinner = rootView.findViewById(id);
      if (optionsSpinner == null) {
        break missingId;
      }

      // tv_title resolves to a LinearLayout here, so text cannot be set on it directly.
      id = R.id.tv_title;
      LinearLayout tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonProvincetitleBarBinding((LinearLayout) rootView, imgBack, ivBack,
          optionsSpinner, tvTitle);
    }
    // If only optionsSpinner is absent, this yields "com.dalrotia.client:id/optionsSpinner" and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
