/*
 * Gives typed access to the activity_one_news_one_shop_business_main layout, which holds a normal
 * title bar include and one RecyclerView named rv_list. inflate and bind both end in bind. It
 * checks the two ids in order and throws with the first absent one's resource name.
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

/**
 * Typed handles to the views of R.layout.activity_one_news_one_shop_business_main.
 */
public final class ActivityOneNewsOneShopBusinessMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under title_bar via CommonTitleBarNormalBinding.bind, so its inner views
   * are reached through this field rather than directly.
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final RecyclerView rvList;

  private ActivityOneNewsOneShopBusinessMainBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarNormalBinding titleBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopBusinessMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopBusinessMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout parameters for that container.
    // attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_business_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneShopBusinessMainBinding bind(@NonNull View rootView) {
    int id;
    // Only a null from findViewById leaves this block early. The nested title bar bind runs in
    // between and may throw on its own before rv_list is checked.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityOneNewsOneShopBusinessMainBinding((LinearLayout) rootView, binding_titleBar, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
