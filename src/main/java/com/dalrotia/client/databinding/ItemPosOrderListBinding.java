/*
 * Gives typed access to ten views of the POS order list item under a LinearLayout root: nine
 * TextViews plus the amount_layout LinearLayout. Both inflate overloads hand the new tree to bind,
 * which resolves the ids one after another in the listed order. Any id it cannot find aborts the
 * whole bind with NullPointerException, so a holder exists only when all ten views were found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.item_pos_order_list.
 */
public final class ItemPosOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView totalPrice;

  private ItemPosOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView add, @NonNull TextView amount, @NonNull LinearLayout amountLayout, @NonNull TextView delete, @NonNull TextView no, @NonNull TextView price, @NonNull TextView productDesc, @NonNull TextView productName, @NonNull TextView sub, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.add = add;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.delete = delete;
    this.no = no;
    this.price = price;
    this.productDesc = productDesc;
    this.productName = productName;
    this.sub = sub;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not attached here; attaching is done by the
    // explicit addView, so passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pos_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if add through price resolve but product_desc is missing, id holds
    // R.id.product_desc at the break, the error names product_desc, and the lookups for
    // product_name, sub and total_price are never made.
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = rootView.findViewById(id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root; another root type throws
      // ClassCastException here.
      return new ItemPosOrderListBinding((LinearLayout) rootView, add, amount, amountLayout, delete, no, price, productDesc, productName, sub, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
