/*
 * Turns an inflated layout into typed references: a nested title-bar binding and a FontTextView
 * for the address. inflate either builds the layout fresh or passes an existing root to bind. bind
 * must find both ids before it constructs anything.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ActivityBaiduMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final FontTextView address;

  private ActivityBaiduMapBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarNormalBinding titleBar, @NonNull FontTextView address) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_baidu_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, so the raw view found here is wrapped by its own
      // binding's bind before the address lookup runs; the field exposes that wrapper, not the
      // view.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.address;
      FontTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      return new ActivityBaiduMapBinding((LinearLayout) rootView, binding_titleBar, address);
    }
    // Reached only through break. id still holds the failed lookup, for example R.id.address when
    // the title bar was found but the address was not, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
