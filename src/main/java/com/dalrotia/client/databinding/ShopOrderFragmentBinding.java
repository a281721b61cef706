/*
 * Looks up srl, a SmartRefreshLayout, and rv_list, a RecyclerView, under the layout's LinearLayout
 * root and keeps them for the caller. inflate creates the tree and optionally attaches it, then
 * bind does the lookups. bind can also be called on a tree inflated elsewhere, and nothing changes
 * after construction.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views of R.layout.shop_order_fragment.
 */
public final class ShopOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvList;

  private ShopOrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.srl = srl;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root with the parent's layout
    // params and still return the root itself.
    View root = inflater.inflate(R.layout.shop_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srl;
      // findViewById searches the root and all its descendants, so srl may sit at any depth.
      // rv_list is also searched from the root, not only inside srl.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ShopOrderFragmentBinding((LinearLayout) rootView, srl, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
