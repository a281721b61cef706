/*
 * Holds typed references to the item_review_news layout: an ImageView select_icon and a
 * LinearLayout view_item under a LinearLayout root. Callers go through inflate, which builds the
 * tree and calls bind, or call bind directly on a view that is already inflated. Either path fails
 * with a NullPointerException naming whichever of the two IDs is looked up first and not found.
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

public final class ItemReviewNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout viewItem;

  private ItemReviewNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectIcon, @NonNull LinearLayout viewItem) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true the
    // view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_review_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewNewsBinding bind(@NonNull View rootView) {
    int id;
    // select_icon is checked before view_item, so when both are absent the message names
    // select_icon.
    missingId: {
      id = R.id.select_icon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.view_item;
      LinearLayout viewItem = rootView.findViewById(id);
      if (viewItem == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root; a root of another type throws
      // ClassCastException at this point.
      return new ItemReviewNewsBinding((LinearLayout) rootView, selectIcon, viewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
