/*
 * Wraps the single ImageView of the pickup order product image item together with its LinearLayout
 * root; inflate creates the view and passes it to bind, which can also be called on a tree
 * inflated elsewhere.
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

/**
 * Typed handles to the views of R.layout.item_pickup_order_product_image.
 */
public final class ItemPickupOrderProductImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemPickupOrderProductImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupOrderProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupOrderProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only builds layout params for parent; the
    // addView below does the attaching, which makes a non-null parent a precondition when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pickup_order_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupOrderProductImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path is reached only when no view in the tree carries id
      // image; the message then names that id in the package:type/entry form getResourceName
      // returns.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemPickupOrderProductImageBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
