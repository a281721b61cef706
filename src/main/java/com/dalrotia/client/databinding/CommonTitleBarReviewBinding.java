/*
 * Binds the common_title_bar_review layout: a LinearLayout root with two ImageViews and two
 * MyCustomButton widgets. inflate builds the tree, adds it to parent only when attachToParent is
 * true, and then calls bind. bind looks up each id in order, so a returned binding has all four
 * fields set. Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.MyCustomButton;

public final class CommonTitleBarReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyCustomButton topCustomButton1;

  @NonNull
  public final MyCustomButton topCustomButton2;

  private CommonTitleBarReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull MyCustomButton topCustomButton1,
      @NonNull MyCustomButton topCustomButton2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.topCustomButton1 = topCustomButton1;
    this.topCustomButton2 = topCustomButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.common_title_bar_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Breaking out of this labeled block bypasses the constructor call and leaves id set to the
    // failing lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The two buttons use distinct ids top_custom_button_1 and top_custom_button_2 and are both
      // required, even though they share a type.
      id = R.id.top_custom_button_1;
      MyCustomButton topCustomButton1 = rootView.findViewById(id);
      if (topCustomButton1 == null) {
        break missingId;
      }

      id = R.id.top_custom_button_2;
      MyCustomButton topCustomButton2 = rootView.findViewById(id);
      if (topCustomButton2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonTitleBarReviewBinding((LinearLayout) rootView, ivBack, ivClose,
          topCustomButton1, topCustomButton2);
    }
    // If both buttons are absent, only the first, "com.dalrotia.client:id/top_custom_button_1", is
    // reported, because the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
