/*
 * Gives typed access to the item_product_rule layout. inflate creates the tree and delegates to
 * bind, which resolves four required children from the LinearLayout root: two FontTextViews, a
 * LinearLayout and a RecyclerView. bind checks them in a fixed order and stops at the first one
 * absent, so only that ID appears in the thrown message. The returned binding keeps those
 * references, and getRoot returns the view that was passed to bind.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import androidx.recyclerview.widget.RecyclerView;
import com.dalrotia.client.widget.FontTextView;

public final class ItemProductRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final LinearLayout values;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final RecyclerView rvCategory;

  private ItemProductRuleBinding(@NonNull LinearLayout rootView, @NonNull FontTextView name, @NonNull LinearLayout values, @NonNull FontTextView label, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.name = name;
    this.values = values;
    this.label = label;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, so a
    // caller that needs them should use the three-argument form with a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does it only when asked, after
    // which bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_product_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRuleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup jump to one shared error path; reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.values;
      LinearLayout values = rootView.findViewById(id);
      if (values == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast is unchecked until runtime and the field
      // and getRoot are typed that way.
      return new ItemProductRuleBinding((LinearLayout) rootView, name, values, label, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
