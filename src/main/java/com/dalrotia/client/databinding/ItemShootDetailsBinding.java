/*
 * Maps the item_shoot_details layout onto typed fields: a VideoPlayer, two TextViews and an
 * ImageView beneath a FrameLayout root. inflate builds the tree and forwards it to bind, and bind
 * resolves the four children in order. bind returns a binding only when every one is found;
 * otherwise it throws with the resource name of the first missing ID. The binding stores
 * references to the views and does no setup on the player or the other views.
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
import androidx.viewbinding.ViewBinding;
import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;

/**
 * Binding for one page of the short-video pagers: the player, the title and the publisher.
 */
public final class ItemShootDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  private ItemShootDetailsBinding(@NonNull FrameLayout rootView, @NonNull VideoPlayer videoPlayer, @NonNull TextView tvTitle, @NonNull ImageView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.tvTitle = tvTitle;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShootDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShootDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so bind always receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_shoot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShootDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order video_player, tv_title, iv_head, tv_name, and id is reassigned
    // before each one, so the error message names the ID that failed.
    missingId: {
      id = R.id.video_player;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must also be a FrameLayout or this cast throws
      // ClassCastException.
      return new ItemShootDetailsBinding((FrameLayout) rootView, videoPlayer, tvTitle, ivHead, tvName);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name so the
    // exception reads as a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
