/*
 * Binds layout_main_announce_data_new, a LinearLayout root with the ivIcon ImageView and the
 * rvList RecyclerView. inflate builds the tree and delegates to bind, which returns a binding only
 * once both children are found. Nothing here sets an adapter or layout manager on rvList.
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

/**
 * Binding for layout_main_announce_data_new.xml: a notice strip: icon and the notice titles.
 */
public final class LayoutMainAnnounceDataNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvList;

  private LayoutMainAnnounceDataNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainAnnounceDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainAnnounceDataNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. attachToParent triggers the
    // addView below and then needs parent non-null.
    View root = inflater.inflate(R.layout.layout_main_announce_data_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainAnnounceDataNewBinding bind(@NonNull View rootView) {
    int id;
    // If ivIcon is found but rvList is not, id is still R.id.rv_list when the block is left, so
    // the message names rv_list.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new LayoutMainAnnounceDataNewBinding((LinearLayout) rootView, ivIcon, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
