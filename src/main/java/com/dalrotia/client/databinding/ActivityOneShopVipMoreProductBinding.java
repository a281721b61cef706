/*
 * Gives typed access to the views of the activity_one_shop_vip_more_product layout, which holds a
 * SmartRefreshLayout, a RecyclerView and a row of text views. inflate creates the tree and passes
 * it to bind. bind finds seven required children in a fixed order and either builds the binding or
 * throws, naming the first missing ID. No adapter, refresh listener or other behaviour is set up
 * here, so callers configure srl and rvList after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalrotia.client.widget.FontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOneShopVipMoreProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView shopName;

  /**
   * SmartRefreshLayout comes from an external library. bind only requires it to exist under the
   * srl ID.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Found under rv_list. Its adapter and layout manager are left for the caller to set.
   */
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

  private ActivityOneShopVipMoreProductBinding(@NonNull LinearLayout rootView, @NonNull FontTextView shopName, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvList, @NonNull ImageView carImage, @NonNull FontTextView num, @NonNull FontTextView price, @NonNull FontTextView buy) {
    this.rootView = rootView;
    this.shopName = shopName;
    this.srl = srl;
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
  public static ActivityOneShopVipMoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneShopVipMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because it receives addView. With false,
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_one_shop_vip_more_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneShopVipMoreProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching. For example, if rv_list is missing, id
      // stays R.id.rv_list and the exception names it, while car_image and the later IDs are not
      // searched.
      id = R.id.shop_name;
      FontTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_list;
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

      // Casts the root to LinearLayout, so a root of another type throws a ClassCastException even
      // after every child lookup has succeeded.
      return new ActivityOneShopVipMoreProductBinding((LinearLayout) rootView, shopName, srl, rvList, carImage, num, price, buy);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
