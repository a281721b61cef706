/*
 * Holds an ImageView and a TextView from the order image-and-name item under a LinearLayout root;
 * both inflate overloads funnel into bind, which finds product_image then product_name and throws
 * on the first one not found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.item_order_image_and_name.
 */
public final class ItemOrderImageAndNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private ItemOrderImageAndNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderImageAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root element's layout_ attributes into layout
    // params, so the container that later adds getRoot() decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderImageAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_image_and_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderImageAndNameBinding bind(@NonNull View rootView) {
    int id;
    // If product_image resolves but product_name does not, id has already been reassigned to
    // R.id.product_name, so the message names product_name; if product_image is missing, the
    // second lookup never runs.
    missingId: {
      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      return new ItemOrderImageAndNameBinding((LinearLayout) rootView, productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
