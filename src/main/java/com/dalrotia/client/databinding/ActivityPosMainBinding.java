/*
 * Builds an object from the activity_pos_main tree holding four nested section bindings, two entry
 * rows with their labels and a settings text. inflate creates the tree and hands its root to bind,
 * which checks nine ids in a fixed order and stops at the first one missing. Nested sections are
 * wrapped by their own binding classes from the child view found here. All fields are final, so
 * the references are fixed once the constructor returns.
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
 * Typed handles to the views of R.layout.activity_pos_main.
 */
public final class ActivityPosMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPosMoneyAllBinding moneyAll;

  @NonNull
  public final LinearLayout moneyEntry;

  @NonNull
  public final TextView moneyEntryLabel;

  @NonNull
  public final LayoutPosOrderAllBinding orderAll;

  @NonNull
  public final LinearLayout orderEntry;

  @NonNull
  public final TextView orderEntryLabel;

  @NonNull
  public final LayoutPosProductMarketBinding productMarket;

  @NonNull
  public final TextView setting;

  @NonNull
  public final LayoutPosTopBinding topLayout;

  private ActivityPosMainBinding(@NonNull LinearLayout rootView, @NonNull LayoutPosMoneyAllBinding moneyAll, @NonNull LinearLayout moneyEntry, @NonNull TextView moneyEntryLabel, @NonNull LayoutPosOrderAllBinding orderAll, @NonNull LinearLayout orderEntry, @NonNull TextView orderEntryLabel, @NonNull LayoutPosProductMarketBinding productMarket, @NonNull TextView setting, @NonNull LayoutPosTopBinding topLayout) {
    this.rootView = rootView;
    this.moneyAll = moneyAll;
    this.moneyEntry = moneyEntry;
    this.moneyEntryLabel = moneyEntryLabel;
    this.orderAll = orderAll;
    this.orderEntry = orderEntry;
    this.orderEntryLabel = orderEntryLabel;
    this.productMarket = productMarket;
    this.setting = setting;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params for the root, while attaching
    // is left to addView; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pos_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed; for example, if money_all exists but
    // money_entry does not, id is R.id.money_entry when control reaches the throw.
    missingId: {
      id = R.id.money_all;
      View moneyAll = rootView.findViewById(id);
      if (moneyAll == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before later ids are checked.
      LayoutPosMoneyAllBinding binding_moneyAll = LayoutPosMoneyAllBinding.bind(moneyAll);

      id = R.id.money_entry;
      LinearLayout moneyEntry = rootView.findViewById(id);
      if (moneyEntry == null) {
        break missingId;
      }

      id = R.id.money_entry_label;
      TextView moneyEntryLabel = rootView.findViewById(id);
      if (moneyEntryLabel == null) {
        break missingId;
      }

      id = R.id.order_all;
      View orderAll = rootView.findViewById(id);
      if (orderAll == null) {
        break missingId;
      }
      LayoutPosOrderAllBinding binding_orderAll = LayoutPosOrderAllBinding.bind(orderAll);

      id = R.id.order_entry;
      LinearLayout orderEntry = rootView.findViewById(id);
      if (orderEntry == null) {
        break missingId;
      }

      id = R.id.order_entry_label;
      TextView orderEntryLabel = rootView.findViewById(id);
      if (orderEntryLabel == null) {
        break missingId;
      }

      id = R.id.product_market;
      View productMarket = rootView.findViewById(id);
      if (productMarket == null) {
        break missingId;
      }
      LayoutPosProductMarketBinding binding_productMarket = LayoutPosProductMarketBinding.bind(productMarket);

      id = R.id.setting;
      TextView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      LayoutPosTopBinding binding_topLayout = LayoutPosTopBinding.bind(topLayout);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPosMainBinding((LinearLayout) rootView, binding_moneyAll, moneyEntry, moneyEntryLabel, binding_orderAll, orderEntry, orderEntryLabel, binding_productMarket, setting, binding_topLayout);
    }
    // getResourceName gives a name of the form package:id/entry and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
