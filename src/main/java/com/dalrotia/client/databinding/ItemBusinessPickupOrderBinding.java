/*
 * Binds one row of R.layout.item_business_pickup_order: a LinearLayout root with an order number
 * text, a user name text and a nested RecyclerView for images. The inflate overloads create the
 * row and pass its root to bind. bind resolves order_sn, user_name and rv_image in that order and
 * builds the binding only when all three are found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.item_business_pickup_order.
 */
public final class ItemBusinessPickupOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView userName;

  /**
   * The row holds its own RecyclerView, which needs its own adapter and layout manager before it
   * can show items.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Private, so instances are made only by bind after all three children have been found.
   */
  private ItemBusinessPickupOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderSn, @NonNull TextView userName, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.orderSn = orderSn;
    this.userName = userName;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPickupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPickupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attaching is left to the explicit addView, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_pickup_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPickupOrderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the last lookup, so the throw after the block names the first missing
    // view; with order_sn found and user_name missing, the message names user_name.
    missingId: {
      id = R.id.order_sn;
      TextView orderSn = rootView.findViewById(id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBusinessPickupOrderBinding((LinearLayout) rootView, orderSn, userName, rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
