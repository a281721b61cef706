/*
 * Binds the activity_shoot_details tree to a SmartRefreshLayout, a RecyclerView, two ImageViews
 * and a TextView under a FrameLayout root. inflate creates the tree and hands its root to bind,
 * which checks the five ids in order. A NullPointerException names the first id that is missing.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the short-video pagers: the vertical list of pages in a refresh layout, back, share and small-window buttons.
 */
public final class ActivityShootDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvShootList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView enterSmallVideo;

  private ActivityShootDetailsBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvShootList, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull TextView enterSmallVideo) {
    this.rootView = rootView;
    this.srl = srl;
    this.rvShootList = rvShootList;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.enterSmallVideo = enterSmallVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches, which needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.activity_shoot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id pointing at the view that was not found, which the error path below
    // reports.
    missingId: {
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_shoot_list;
      // findViewById searches the whole tree under rootView, so this succeeds wherever the list
      // sits, not only inside srl.
      RecyclerView rvShootList = rootView.findViewById(id);
      if (rvShootList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.enter_small_video;
      TextView enterSmallVideo = rootView.findViewById(id);
      if (enterSmallVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityShootDetailsBinding((FrameLayout) rootView, srl, rvShootList, ivBack, ivShare, enterSmallVideo);
    }
    // Turns the numeric id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
