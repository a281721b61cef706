/*
 * Binds the activity_one_news_one_shop_cloth_order_express_detail layout: a normal title bar
 * include, shop_name and delivery_sn labels, and the rv_list RecyclerView. bind looks them up in
 * that order. It either returns a filled binding or throws a NullPointerException carrying the
 * resource name of the first id not found.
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
 * Typed handles to the views of R.layout.activity_one_news_one_shop_cloth_order_express_detail.
 */
public final class ActivityOneNewsOneShopClothOrderExpressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by CommonTitleBarNormalBinding.bind from the view under title_bar; the bar's inner views
   * are reached through it.
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  /**
   * shopName and deliverySn share the TextView type, so only their positions in bind's constructor
   * call keep them apart.
   */
  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView deliverySn;

  @NonNull
  public final RecyclerView rvList;

  private ActivityOneNewsOneShopClothOrderExpressDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarNormalBinding titleBar, @NonNull TextView shopName, @NonNull TextView deliverySn, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.shopName = shopName;
    this.deliverySn = deliverySn;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopClothOrderExpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopClothOrderExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the explicit addView does the attaching. With
    // attachToParent true and parent null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_cloth_order_express_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneShopClothOrderExpressDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if title_bar and shop_name exist but delivery_sn does not, the break leaves id at
    // R.id.delivery_sn and rv_list is never searched.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.delivery_sn;
      TextView deliverySn = rootView.findViewById(id);
      if (deliverySn == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityOneNewsOneShopClothOrderExpressDetailBinding((LinearLayout) rootView, binding_titleBar, shopName, deliverySn, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
