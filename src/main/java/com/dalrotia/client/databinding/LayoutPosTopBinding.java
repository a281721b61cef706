/*
 * Holds five child views of a LinearLayout-rooted layout: an ImageView, a nested LinearLayout and
 * three text views. An instance can only come from bind, which inflate calls after creating the
 * tree, so a returned binding always has all five.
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
 * Typed handles to the views of R.layout.layout_pos_top.
 */
public final class LayoutPosTopBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashId;

  @NonNull
  public final ImageView shopIcon;

  /**
   * Bound as a container; shopIcon and shopName are resolved by their own IDs, not through it.
   */
  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopSwitch;

  /**
   * Three TextView parameters are interleaved with other types; the order must match the call in
   * bind.
   */
  private LayoutPosTopBinding(@NonNull LinearLayout rootView, @NonNull TextView cashId, @NonNull ImageView shopIcon, @NonNull LinearLayout shopLayout, @NonNull TextView shopName, @NonNull TextView shopSwitch) {
    this.rootView = rootView;
    this.cashId = cashId;
    this.shopIcon = shopIcon;
    this.shopLayout = shopLayout;
    this.shopName = shopName;
    this.shopSwitch = shopSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters; attachment follows below when asked.
    View root = inflater.inflate(R.layout.layout_pos_top, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is cash_id, shop_icon, shop_layout, shop_name, shop_switch; the first null decides
      // which ID is reported.
      id = R.id.cash_id;
      TextView cashId = rootView.findViewById(id);
      if (cashId == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIcon = rootView.findViewById(id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      LinearLayout shopLayout = rootView.findViewById(id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_switch;
      TextView shopSwitch = rootView.findViewById(id);
      if (shopSwitch == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; a non-LinearLayout root fails the cast.
      return new LayoutPosTopBinding((LinearLayout) rootView, cashId, shopIcon, shopLayout, shopName, shopSwitch);
    }
    // Turns the failed lookup's ID into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
