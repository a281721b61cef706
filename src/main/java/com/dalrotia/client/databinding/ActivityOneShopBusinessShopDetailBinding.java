/*
 * Inflates activity_one_shop_business_shop_detail or wraps an already inflated root, and exposes
 * nine of its views as final fields: six FontTextViews, two ImageViews and one RecyclerView. bind
 * searches for them in field order and throws at the first one it cannot find, so a returned
 * binding never holds a missing view. Every field is a plain view, with no nested binding.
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

public final class ActivityOneShopBusinessShopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView shopName;

  @NonNull
  public final FontTextView other;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final FontTextView addressName;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final FontTextView num;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView buy;

  /**
   * Nine views plus the root. Six arguments share the FontTextView type, so their order must match
   * the field list or fields bind to the wrong views.
   */
  private ActivityOneShopBusinessShopDetailBinding(@NonNull LinearLayout rootView, @NonNull FontTextView shopName, @NonNull FontTextView other, @NonNull ImageView imageAddress, @NonNull FontTextView addressName, @NonNull RecyclerView rvList, @NonNull ImageView carImage, @NonNull FontTextView num, @NonNull FontTextView price, @NonNull FontTextView buy) {
    this.rootView = rootView;
    this.shopName = shopName;
    this.other = other;
    this.imageAddress = imageAddress;
    this.addressName = addressName;
    this.rvList = rvList;
    this.carImage = carImage;
    this.num = num;
    this.price = price;
    this.buy = buy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneShopBusinessShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneShopBusinessShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_shop_business_shop_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneShopBusinessShopDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup breaks out, id is the resource id of
    // the missing view.
    missingId: {
      id = R.id.shop_name;
      FontTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.other;
      FontTextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.image_address;
      ImageView imageAddress = rootView.findViewById(id);
      if (imageAddress == null) {
        break missingId;
      }

      id = R.id.address_name;
      FontTextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById searches the whole subtree from rootView, including rootView itself. If an id
      // repeats, it returns the first match in depth-first order.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.num;
      FontTextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.buy;
      FontTextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; getRoot later returns this
      // same object.
      return new ActivityOneShopBusinessShopDetailBinding((LinearLayout) rootView, shopName, other, imageAddress, addressName, rvList, carImage, num, price, buy);
    }
    // Example: if price is absent but the seven views before it exist, the message is the prefix
    // followed by a name ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
