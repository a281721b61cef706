/*
 * Gives typed access to an ImageView and three TextViews of the POS product list item under a
 * LinearLayout root. Inflation goes through bind, which resolves image, money, product_name and
 * rule in that order and throws NullPointerException naming the first one it cannot find.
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
 * Typed handles to the views of R.layout.item_pos_product_list.
 */
public final class ItemPosProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rule;

  private ItemPosProductListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView money, @NonNull TextView productName, @NonNull TextView rule) {
    this.rootView = rootView;
    this.image = image;
    this.money = money;
    this.productName = productName;
    this.rule = rule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so
    // whichever container adds getRoot() later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pos_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosProductListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image and money resolve but product_name does not, id is R.id.product_name when
    // the block is left, so that id is reported and rule is never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      return new ItemPosProductListBinding((LinearLayout) rootView, image, money, productName, rule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
