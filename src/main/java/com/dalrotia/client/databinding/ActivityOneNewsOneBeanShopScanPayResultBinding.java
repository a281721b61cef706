/*
 * Binds the activity_one_news_one_bean_shop_scan_pay_result layout to typed fields, reached
 * through inflate or bind. bind looks up eight plain views and one included title bar by id. The
 * title bar is wrapped in its own CommonTitleBarNormalBinding, so its children are reached through
 * that nested object. Any missing view aborts binding with an exception naming its resource id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ActivityOneNewsOneBeanShopScanPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView confirm;

  @NonNull
  public final FontTextView confirm2;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final FontTextView order;

  @NonNull
  public final FontTextView payInfo;

  @NonNull
  public final FontTextView payText;

  /**
   * Holds a nested binding, not a view. Children of the included title bar layout are reached
   * through it, for example titleBar.getRoot().
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  /**
   * Called only from bind once every required view has been found.
   */
  private ActivityOneNewsOneBeanShopScanPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView confirm, @NonNull FontTextView confirm2,
      @NonNull LinearLayout confirmLayout, @NonNull ImageView img,
      @NonNull LinearLayout linearLayout10, @NonNull FontTextView order,
      @NonNull FontTextView payInfo, @NonNull FontTextView payText,
      @NonNull CommonTitleBarNormalBinding titleBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirm2 = confirm2;
    this.confirmLayout = confirmLayout;
    this.img = img;
    this.linearLayout10 = linearLayout10;
    this.order = order;
    this.payInfo = payInfo;
    this.payText = payText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneBeanShopScanPayResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneBeanShopScanPayResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root, not the parent, is returned and passed to bind.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_one_news_one_bean_shop_scan_pay_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneBeanShopScanPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the throw below. The id last assigned names the first
    // missing view in lookup order.
    missingId: {
      id = R.id.confirm;
      FontTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm2;
      FontTextView confirm2 = rootView.findViewById(id);
      if (confirm2 == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.order;
      FontTextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.pay_info;
      FontTextView payInfo = rootView.findViewById(id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.pay_text;
      FontTextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it is the root of an included layout. Its own children
      // are resolved by the nested bind call below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      // That bind resolves the title bar's children.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityOneNewsOneBeanShopScanPayResultBinding((ConstraintLayout) rootView,
          confirm, confirm2, confirmLayout, img, linearLayout10, order, payInfo, payText,
          binding_titleBar);
    }
    // Converts the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
