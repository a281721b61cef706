/*
 * Binds the activity_settings tree to seventeen typed child references: nine FrameLayout rows,
 * four ImageViews and four TextViews under a LinearLayout root. inflate creates the tree and
 * passes its root to bind, which looks the ids up in a fixed sequence and stops at the first miss
 * with a NullPointerException naming it. The binding is created only when every lookup succeeded,
 * so none of its fields is null.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAboutUs;

  @NonNull
  public final FrameLayout flAppAuth;

  @NonNull
  public final FrameLayout flBeian;

  @NonNull
  public final FrameLayout flCheckVersion;

  @NonNull
  public final FrameLayout flClearCache;

  @NonNull
  public final FrameLayout flDevice;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flNetNo;

  @NonNull
  public final FrameLayout flSyz;

  @NonNull
  public final ImageView ivElderMode;

  @NonNull
  public final ImageView ivMsgPush;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivSyz;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvVersionName;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAboutUs, @NonNull FrameLayout flAppAuth, @NonNull FrameLayout flBeian, @NonNull FrameLayout flCheckVersion, @NonNull FrameLayout flClearCache, @NonNull FrameLayout flDevice, @NonNull FrameLayout flFeedback, @NonNull FrameLayout flNetNo, @NonNull FrameLayout flSyz, @NonNull ImageView ivElderMode, @NonNull ImageView ivMsgPush, @NonNull ImageView ivRecommend, @NonNull ImageView ivSyz, @NonNull TextView tvCacheSize, @NonNull TextView tvLogOff, @NonNull TextView tvLoginOut, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.flAboutUs = flAboutUs;
    this.flAppAuth = flAppAuth;
    this.flBeian = flBeian;
    this.flCheckVersion = flCheckVersion;
    this.flClearCache = flClearCache;
    this.flDevice = flDevice;
    this.flFeedback = flFeedback;
    this.flNetNo = flNetNo;
    this.flSyz = flSyz;
    this.ivElderMode = ivElderMode;
    this.ivMsgPush = ivMsgPush;
    this.ivRecommend = ivRecommend;
    this.ivSyz = ivSyz;
    this.tvCacheSize = tvCacheSize;
    this.tvLogOff = tvLogOff;
    this.tvLoginOut = tvLoginOut;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the addView call below does the attaching while parent still
    // gives layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces seventeen separate throws: each break carries id, the lookup that
    // failed, to the one error path after the block.
    missingId: {
      id = R.id.fl_about_us;
      FrameLayout flAboutUs = rootView.findViewById(id);
      if (flAboutUs == null) {
        break missingId;
      }

      id = R.id.fl_app_auth;
      FrameLayout flAppAuth = rootView.findViewById(id);
      if (flAppAuth == null) {
        break missingId;
      }

      id = R.id.fl_beian;
      FrameLayout flBeian = rootView.findViewById(id);
      if (flBeian == null) {
        break missingId;
      }

      id = R.id.fl_check_version;
      FrameLayout flCheckVersion = rootView.findViewById(id);
      if (flCheckVersion == null) {
        break missingId;
      }

      id = R.id.fl_clear_cache;
      FrameLayout flClearCache = rootView.findViewById(id);
      if (flClearCache == null) {
        break missingId;
      }

      id = R.id.fl_device;
      FrameLayout flDevice = rootView.findViewById(id);
      if (flDevice == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = rootView.findViewById(id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.fl_net_no;
      FrameLayout flNetNo = rootView.findViewById(id);
      if (flNetNo == null) {
        break missingId;
      }

      // Checks stop at the first miss; if both fl_syz and iv_syz are absent, only fl_syz is
      // reported because it is checked first.
      id = R.id.fl_syz;
      FrameLayout flSyz = rootView.findViewById(id);
      if (flSyz == null) {
        break missingId;
      }

      id = R.id.iv_elder_mode;
      ImageView ivElderMode = rootView.findViewById(id);
      if (ivElderMode == null) {
        break missingId;
      }

      id = R.id.iv_msg_push;
      ImageView ivMsgPush = rootView.findViewById(id);
      if (ivMsgPush == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_syz;
      ImageView ivSyz = rootView.findViewById(id);
      if (ivSyz == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new ActivitySettingsBinding((LinearLayout) rootView, flAboutUs, flAppAuth, flBeian, flCheckVersion, flClearCache, flDevice, flFeedback, flNetNo, flSyz, ivElderMode, ivMsgPush, ivRecommend, ivSyz, tvCacheSize, tvLogOff, tvLoginOut, tvVersionName);
    }
    // getResourceName throws Resources.NotFoundException if the id is not among these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
