/*
 * Gives typed access to the views of the activity_one_news_one_shop_pay layout. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up the title bar, money
 * text, recycler and pay text in that order. A binding is returned only when every lookup
 * succeeds; otherwise bind throws, naming the first id it could not find.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ActivityOneNewsOneShopPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding that bind builds from the view with id title_bar, so the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final FontTextView money;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final FontTextView pay;

  private ActivityOneNewsOneShopPayBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarNormalBinding titleBar, @NonNull FontTextView money, @NonNull RecyclerView rvPay, @NonNull FontTextView pay) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.money = money;
    this.rvPay = rvPay;
    this.pay = pay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach here. When a parent is given, it only supplies layout
    // params for the root, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_pay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneShopPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.money;
      FontTextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = rootView.findViewById(id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.pay;
      FontTextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      return new ActivityOneNewsOneShopPayBinding((LinearLayout) rootView, binding_titleBar, money, rvPay, pay);
    }
    // id still holds the lookup that failed. For example, for a layout without rv_pay the message
    // ends with a resource name ending in id/rv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
