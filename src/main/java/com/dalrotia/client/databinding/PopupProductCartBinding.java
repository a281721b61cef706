/*
 * Holds typed references to the five required views of the popup_product_cart layout under a
 * LinearLayout root. inflate inflates the layout, optionally attaches it to a parent, and passes
 * the root to bind. bind checks the ids title, clear, rv_list, total and buy in that order. The
 * first one not found ends the search with a NullPointerException naming it.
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

public final class PopupProductCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView clear;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontTextView total;

  @NonNull
  public final FontTextView buy;

  /**
   * Private; only bind calls it, and only once all five lookups have returned non-null views.
   */
  private PopupProductCartBinding(@NonNull LinearLayout rootView, @NonNull FontTextView title, @NonNull FontTextView clear, @NonNull RecyclerView rvList, @NonNull FontTextView total, @NonNull FontTextView buy) {
    this.rootView = rootView;
    this.title = title;
    this.clear = clear;
    this.rvList = rvList;
    this.total = total;
    this.buy = buy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; when attachToParent is true the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.popup_product_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProductCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are searched under this root only, so a view with the same id elsewhere in the app
      // does not satisfy the check.
      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.clear;
      FontTextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.total;
      FontTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.buy;
      FontTextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookups, so a wrong root type shows up as
      // ClassCastException here.
      return new PopupProductCartBinding((LinearLayout) rootView, title, clear, rvList, total, buy);
    }
    // The numeric id is turned into its resource name so the message names which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
