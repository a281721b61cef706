/*
 * Binds the item_two_news_one_row layout: an image, a topic content text and a time text under a
 * RoundFrameLayout root. inflate builds the tree and passes it to bind. bind looks up the three
 * ids in turn and builds the binding only if all are found, otherwise it throws naming the first
 * missing one.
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
 * Binding for item_two_news_one_row.xml: one of two news in a row: picture, title, time.
 */
public final class ItemTwoNewsOneRowBinding implements ViewBinding {
  /**
   * The root is the project's RoundFrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTime;

  private ItemTwoNewsOneRowBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvTopicContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTopicContent = tvTopicContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoNewsOneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoNewsOneRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so bind gets the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_two_news_one_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoNewsOneRowBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: iv_image, tv_topic_content, tv_time. If iv_image is missing, id stays
    // R.id.iv_image and the other two are never looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with all three views found; a root that is not a RoundFrameLayout makes this
      // cast throw ClassCastException.
      return new ItemTwoNewsOneRowBinding((RoundFrameLayout) rootView, ivImage, tvTopicContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
