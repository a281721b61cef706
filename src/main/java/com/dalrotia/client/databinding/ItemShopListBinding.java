/*
 * Gives typed access to the thirteen child views of the item_shop_list layout under a LinearLayout
 * root. These are an ImageView, several FontTextViews, five ImageViews star0 to star4, and a
 * RecyclerView. inflate builds the tree and calls bind, which looks up every child in declaration
 * order and stops at the first one missing, throwing with its resource name. Only when all
 * thirteen are found is the binding created, so every public field is non-null. The binding stores
 * references only and sets no content.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ItemShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView phoneName;

  /**
   * star0 through star4 are five separate fields rather than an array; each is looked up and
   * required on its own.
   */
  @NonNull
  public final ImageView star0;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final FontTextView shopStar;

  @NonNull
  public final FontTextView priceLabel;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView shopDistance;

  /**
   * This RecyclerView is exposed without an adapter or layout manager; bind only finds it.
   */
  @NonNull
  public final RecyclerView rvLabel;

  private ItemShopListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull FontTextView name, @NonNull FontTextView phoneName, @NonNull ImageView star0, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull FontTextView shopStar, @NonNull FontTextView priceLabel, @NonNull FontTextView price, @NonNull FontTextView shopDistance, @NonNull RecyclerView rvLabel) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.phoneName = phoneName;
    this.star0 = star0;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.shopStar = shopStar;
    this.priceLabel = priceLabel;
    this.price = price;
    this.shopDistance = shopDistance;
    this.rvLabel = rvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, not inside inflate; passing true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in a fixed order, and id is updated before each, so a layout missing
    // both price and rv_label reports price, the earlier one.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_name;
      FontTextView phoneName = rootView.findViewById(id);
      if (phoneName == null) {
        break missingId;
      }

      // Each star has its own ID, so removing any one of star0 to star4 from the layout makes bind
      // throw.
      id = R.id.star0;
      ImageView star0 = rootView.findViewById(id);
      if (star0 == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.shop_star;
      FontTextView shopStar = rootView.findViewById(id);
      if (shopStar == null) {
        break missingId;
      }

      id = R.id.price_label;
      FontTextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shop_distance;
      FontTextView shopDistance = rootView.findViewById(id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; all are non-null at this
      // point, and the root must be a LinearLayout for the cast to succeed.
      return new ItemShopListBinding((LinearLayout) rootView, image, name, phoneName, star0, star1, star2, star3, star4, shopStar, priceLabel, price, shopDistance, rvLabel);
    }
    // getResourceName gives the package-qualified name of the failed ID, so the message identifies
    // the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
