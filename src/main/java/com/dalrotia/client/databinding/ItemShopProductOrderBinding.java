/*
 * Holds the five views of the item_shop_product_order layout, an image and name, desc, quantity
 * and price texts, under a LinearLayout root. inflate builds the tree from the layout and passes
 * it to bind. bind looks up each id under the root and either builds the binding or throws a
 * NullPointerException naming the first id it did not find.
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
import com.dalrotia.client.widget.FontTextView;

public final class ItemShopProductOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView productName;

  @NonNull
  public final FontTextView productDesc;

  @NonNull
  public final FontTextView productQuantity;

  @NonNull
  public final FontTextView price;

  private ItemShopProductOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull FontTextView productName, @NonNull FontTextView productDesc, @NonNull FontTextView productQuantity, @NonNull FontTextView price) {
    this.rootView = rootView;
    this.image = image;
    this.productName = productName;
    this.productDesc = productDesc;
    this.productQuantity = productQuantity;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params that suit
    // parent, while the returned view stays the layout root that bind needs. A true attachToParent
    // then adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_product_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProductOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, product_name, product_desc, product_quantity, price. The
    // first one that returns null breaks out with id still set to it, so only that one id is
    // reported even if several views are missing.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_name;
      FontTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_desc;
      FontTextView productDesc = rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      FontTextView productQuantity = rootView.findViewById(id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new ItemShopProductOrderBinding((LinearLayout) rootView, image, productName, productDesc, productQuantity, price);
    }
    // Resolves the missing int id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
