/*
 * Ties the about screen's layout to typed view fields. inflate inflates the layout, can attach it
 * to a parent and hands the root to bind. bind looks up each required view id in turn, binds the
 * included title bar as a CommonTitleBarRedBinding, and builds the binding only when every view is
 * found. The one-argument inflate passes no parent, so the root gets no layout params from a
 * parent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPrivacyPolicy;

  @NonNull
  public final FrameLayout flUserContract;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPrivacyPolicy, @NonNull FrameLayout flUserContract, @NonNull ImageView ivAppLogo, @NonNull CommonTitleBarRedBinding titleBar, @NonNull TextView tvAppName, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.flPrivacyPolicy = flPrivacyPolicy;
    this.flUserContract = flUserContract;
    this.ivAppLogo = ivAppLogo;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies layout params. Attaching is done
    // separately below, which keeps the returned root equal to the layout's own root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so on a miss the error names exactly the view that was absent.
    int id;
    // Any break leaves this labeled block and falls through to the throw; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.fl_privacy_policy;
      FrameLayout flPrivacyPolicy = rootView.findViewById(id);
      if (flPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fl_user_contract;
      FrameLayout flUserContract = rootView.findViewById(id);
      if (flUserContract == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar becomes a nested binding built from the view found under title_bar.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, flPrivacyPolicy, flUserContract, ivAppLogo, binding_titleBar, tvAppName, tvVersionName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
