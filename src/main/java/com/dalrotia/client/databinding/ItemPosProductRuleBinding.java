/*
 * Holds a TextView label and a RecyclerView rv_category from the POS product rule item under a
 * LinearLayout root; inflate builds the tree and bind resolves label then rv_category, throwing
 * NullPointerException for the first one missing. Nothing here configures the RecyclerView, so
 * setting its adapter is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles to the views of R.layout.item_pos_product_rule.
 */
public final class ItemPosProductRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView rvCategory;

  private ItemPosProductRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.label = label;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosProductRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosProductRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pos_product_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosProductRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rv_category;
      // The result is assigned to the androidx RecyclerView type, so the view with id rv_category
      // must be that class or a subclass, or ClassCastException is thrown here.
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      return new ItemPosProductRuleBinding((LinearLayout) rootView, label, rvCategory);
    }
    // After a break, id still names the failed lookup, so a missing label is reported before
    // rv_category is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
