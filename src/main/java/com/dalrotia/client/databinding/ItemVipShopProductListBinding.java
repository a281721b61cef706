/*
 * Gives typed access to the item_vip_shop_product_list layout. It has an image, name, sale,
 * start-buy, limit-buy, price and old-price texts, the addLayout and selectLayout layouts, and
 * sub, num and add texts, under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind checks all twelve ids in order and builds the binding only when each is found;
 * otherwise it throws and names the first missing id.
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

/**
 * Has the same fields as ItemShopProductListBinding except productBrand, and the product_brand id
 * is never looked up, so the two bindings cannot be swapped for each other.
 */
public final class ItemVipShopProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView productName;

  @NonNull
  public final FontTextView sale;

  @NonNull
  public final FontTextView startBuy;

  @NonNull
  public final FontTextView limitBuy;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView oldPrice;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final FontTextView productSub;

  @NonNull
  public final FontTextView productNum;

  @NonNull
  public final FontTextView productAdd;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed; the arguments are
   * positional and must stay in field order.
   */
  private ItemVipShopProductListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull FontTextView productName, @NonNull FontTextView sale, @NonNull FontTextView startBuy, @NonNull FontTextView limitBuy, @NonNull FontTextView price, @NonNull FontTextView oldPrice, @NonNull LinearLayout addLayout, @NonNull FontTextView productSub, @NonNull FontTextView productNum, @NonNull FontTextView productAdd, @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.image = image;
    this.productName = productName;
    this.sale = sale;
    this.startBuy = startBuy;
    this.limitBuy = limitBuy;
    this.price = price;
    this.oldPrice = oldPrice;
    this.addLayout = addLayout;
    this.productSub = productSub;
    this.productNum = productNum;
    this.productAdd = productAdd;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipShopProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipShopProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, so bind gets the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_shop_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipShopProductListBinding bind(@NonNull View rootView) {
    // id records each id before its lookup, so after a break it is the id of the missing view.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return. For example, if
    // image, product_name and sale are found but start_buy is not, id is R.id.start_buy and
    // limit_buy and the later ids are never checked.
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

      id = R.id.sale;
      FontTextView sale = rootView.findViewById(id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.start_buy;
      FontTextView startBuy = rootView.findViewById(id);
      if (startBuy == null) {
        break missingId;
      }

      id = R.id.limit_buy;
      FontTextView limitBuy = rootView.findViewById(id);
      if (limitBuy == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.old_price;
      FontTextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.add_layout;
      LinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.product_sub;
      FontTextView productSub = rootView.findViewById(id);
      if (productSub == null) {
        break missingId;
      }

      id = R.id.product_num;
      FontTextView productNum = rootView.findViewById(id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_add;
      FontTextView productAdd = rootView.findViewById(id);
      if (productAdd == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it is tried only
      // after all twelve views were found.
      return new ItemVipShopProductListBinding((LinearLayout) rootView, image, productName, sale, startBuy, limitBuy, price, oldPrice, addLayout, productSub, productNum, productAdd, selectLayout);
    }
    // getResourceName converts the int id to its package:type/entry name, so the exception tells
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
