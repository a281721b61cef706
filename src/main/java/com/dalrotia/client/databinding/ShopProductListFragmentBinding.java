/*
 * Binds R.layout.shop_product_list_fragment and exposes nine views under its LinearLayout root,
 * among them two RecyclerViews and a SmartRefreshLayout. inflate produces the tree and defers to
 * bind, which resolves each ID in the order the fields are declared. The binding is
 * all-or-nothing: one missing ID stops bind with an exception instead of yielding a binding.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ShopProductListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView normalSort;

  @NonNull
  public final FontTextView saleSort;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final FontTextView priceSort;

  @NonNull
  public final ImageView sortUp;

  @NonNull
  public final ImageView sortDown;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ShopProductListFragmentBinding(@NonNull LinearLayout rootView, @NonNull FontTextView normalSort, @NonNull FontTextView saleSort, @NonNull LinearLayout layoutSort, @NonNull FontTextView priceSort, @NonNull ImageView sortUp, @NonNull ImageView sortDown, @NonNull RecyclerView rvCategory, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.normalSort = normalSort;
    this.saleSort = saleSort;
    this.layoutSort = layoutSort;
    this.priceSort = priceSort;
    this.sortUp = sortUp;
    this.sortDown = sortDown;
    this.rvCategory = rvCategory;
    this.srl = srl;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned View is the layout root bind
    // expects. With attachToRoot true, it would return parent instead.
    View root = inflater.inflate(R.layout.shop_product_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProductListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are resolved in field order, and the nine-step chain ends at the first null. For
      // example, a layout without sort_up reports sort_up even if sort_down and rv_product are
      // also missing.
      id = R.id.normal_sort;
      FontTextView normalSort = rootView.findViewById(id);
      if (normalSort == null) {
        break missingId;
      }

      id = R.id.sale_sort;
      FontTextView saleSort = rootView.findViewById(id);
      if (saleSort == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = rootView.findViewById(id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.price_sort;
      FontTextView priceSort = rootView.findViewById(id);
      if (priceSort == null) {
        break missingId;
      }

      id = R.id.sort_up;
      ImageView sortUp = rootView.findViewById(id);
      if (sortUp == null) {
        break missingId;
      }

      id = R.id.sort_down;
      ImageView sortDown = rootView.findViewById(id);
      if (sortDown == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // srl is the same ID name that ShopOrderFragmentBinding resolves. The lookup is scoped to
      // this root, so the two layouts do not interfere.
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a non-LinearLayout root with every
      // ID present still fails here with ClassCastException.
      return new ShopProductListFragmentBinding((LinearLayout) rootView, normalSort, saleSort, layoutSort, priceSort, sortUp, sortDown, rvCategory, srl, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
