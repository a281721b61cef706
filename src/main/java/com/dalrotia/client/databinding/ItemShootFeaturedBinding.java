/*
 * Binds the item_shoot_featured layout, whose root is a RoundFrameLayout holding two ImageViews
 * and two TextViews. inflate creates the view tree and passes it to bind. bind finds the four
 * children in a set order and either builds the binding or throws a NullPointerException naming
 * the first absent ID. getRoot returns the RoundFrameLayout type rather than a plain View, so
 * callers can use that class's own methods without casting.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.RoundFrameLayout;

/**
 * Binding for one short video in the grid: cover, publisher icon and name, title, in a rounded frame.
 */
public final class ItemShootFeaturedBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopicContent;

  private ItemShootFeaturedBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvTopicContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTopicContent = tvTopicContent;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShootFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShootFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by addView below, which
    // throws if a true flag comes with a null parent.
    View root = inflater.inflate(R.layout.item_shoot_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShootFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // The checks go iv_image, iv_head, tv_name, tv_topic_content; reordering them changes which ID
    // a failure reports but not whether it fails.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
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

      id = R.id.tv_topic_content;
      TextView tvTopicContent = rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RoundFrameLayout, matching the
      // field and getRoot types; anything else throws ClassCastException.
      return new ItemShootFeaturedBinding((RoundFrameLayout) rootView, ivImage, ivHead, tvName, tvTopicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
