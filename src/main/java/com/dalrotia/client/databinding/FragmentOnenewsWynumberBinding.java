/*
 * Wraps R.layout.fragment_onenews_wynumber, whose root is a SmartRefreshLayout from the scwang
 * smart refresh library, and exposes its list RecyclerView and the add TextView. inflate builds
 * the tree and passes its root to bind. bind checks rv_list and then add, and returns a binding
 * only when both are found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for layout/fragment_onenews_wynumber.xml. */
public final class FragmentOnenewsWynumberBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView add;

  /**
   * Private, so every instance comes from bind with both children already checked as non-null.
   */
  private FragmentOnenewsWynumberBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvList, @NonNull TextView add) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.add = add;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnenewsWynumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnenewsWynumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onenews_wynumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnenewsWynumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out, id still names that
    // view; if rv_list is present but add is not, the message names add.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a SmartRefreshLayout.
      return new FragmentOnenewsWynumberBinding((SmartRefreshLayout) rootView, rvList, add);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
