/*
 * Binds fourteen views under a LinearLayout root: three RecyclerViews, a SmartRefreshLayout, two
 * LinearLayout containers, an ImageView and seven text views. inflate produces the tree and
 * delegates to bind. bind resolves each ID in field order and only then calls the private
 * constructor, so every field is non-null. A layout variant lacking any one ID makes bind throw
 * rather than return a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views of R.layout.layout_pos_product_market.
 */
public final class LayoutPosProductMarketBinding implements ViewBinding {
  /**
   * The LinearLayout root handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView freeText;

  /**
   * Resolved only inside this root, so the same ID name in another layout causes no clash.
   */
  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView payLater;

  /**
   * Unlike payLater, this is a LinearLayout, so any text inside it has no field here.
   */
  @NonNull
  public final LinearLayout payNow;

  /**
   * The three RecyclerViews come with no adapter or layout manager; a RecyclerView without a
   * layout manager shows no items, so the owner must set both.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ImageView scanIcon;

  /**
   * A container; the text shown in it is bound separately as searchText.
   */
  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView searchText;

  /**
   * No refresh or load-more listener is set here; the owner registers them on this field.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalMoneyText;

  /**
   * Fourteen mixed-type parameters whose order must match the call in bind; swapping two of the
   * same type still compiles.
   */
  private LayoutPosProductMarketBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView freeText, @NonNull TextView moneyText, @NonNull TextView payLater, @NonNull LinearLayout payNow, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvOrder, @NonNull RecyclerView rvProduct, @NonNull ImageView scanIcon, @NonNull LinearLayout search, @NonNull TextView searchText, @NonNull SmartRefreshLayout srl, @NonNull TextView totalAmountText, @NonNull TextView totalMoneyText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.freeText = freeText;
    this.moneyText = moneyText;
    this.payLater = payLater;
    this.payNow = payNow;
    this.rvCategory = rvCategory;
    this.rvOrder = rvOrder;
    this.rvProduct = rvProduct;
    this.scanIcon = scanIcon;
    this.search = search;
    this.searchText = searchText;
    this.srl = srl;
    this.totalAmountText = totalAmountText;
    this.totalMoneyText = totalMoneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosProductMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and false: detached root, no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosProductMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; the view is added to it only by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_pos_product_market, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosProductMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go from cancel to total_money_text; with several missing, the error names the
      // earliest in this order.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.free_text;
      TextView freeText = rootView.findViewById(id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.pay_later;
      TextView payLater = rootView.findViewById(id);
      if (payLater == null) {
        break missingId;
      }

      id = R.id.pay_now;
      LinearLayout payNow = rootView.findViewById(id);
      if (payNow == null) {
        break missingId;
      }

      // findViewById infers RecyclerView from the assignment, so a view of another class at
      // rv_category throws ClassCastException here rather than breaking out.
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The refresh layout is a child view here, not the root as in the tab fragment binding.
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.total_amount_text;
      TextView totalAmountText = rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.total_money_text;
      TextView totalMoneyText = rootView.findViewById(id);
      if (totalMoneyText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null; the root must be a LinearLayout.
      return new LayoutPosProductMarketBinding((LinearLayout) rootView, cancel, freeText, moneyText, payLater, payNow, rvCategory, rvOrder, rvProduct, scanIcon, search, searchText, srl, totalAmountText, totalMoneyText);
    }
    // The numeric ID left by the failed step becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
