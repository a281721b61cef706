/*
 * Gives typed access to the ImageView inside the live ad item layout, whose root is a FrameLayout;
 * inflate builds the tree and hands it to bind, which resolves the image by id or throws.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/** Binding for layout/item_live_ad.xml. */
public final class ItemLiveAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView liveAdItem;

  private ItemLiveAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView liveAdItem) {
    this.rootView = rootView;
    this.liveAdItem = liveAdItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the layout_
    // attributes on the root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAdBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared error path; id is set before each lookup, so after
    // a break it still holds the id that was not found.
    missingId: {
      id = R.id.live_ad_item;
      ImageView liveAdItem = rootView.findViewById(id);
      if (liveAdItem == null) {
        break missingId;
      }

      return new ItemLiveAdBinding((FrameLayout) rootView, liveAdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
