/*
 * Inflates activity_one_shop_category or wraps an already inflated root, and exposes four parts: a
 * ShopCategoryTitleBarBinding built over the title_bar view, a CommonTabLayout, a
 * SmartRefreshLayout and a RecyclerView. bind finds them in that order and throws at the first
 * missing id, so callers never get a partly bound object.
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
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOneShopCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the title bar's own children are reached through it.
   */
  @NonNull
  public final ShopCategoryTitleBarBinding titleBar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvTopicItem;

  private ActivityOneShopCategoryBinding(@NonNull LinearLayout rootView, @NonNull ShopCategoryTitleBarBinding titleBar, @NonNull CommonTabLayout tabLayout, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvTopicItem) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.srl = srl;
    this.rvTopicItem = rvTopicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_shop_category, parent, false);
    if (attachToParent) {
      // Only this path attaches, and it needs a non-null parent. The inflater above was told not
      // to attach, so the view is added once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneShopCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built right after title_bar is found and before the other lookups, so errors from the
      // nested bind come first.
      ShopCategoryTitleBarBinding binding_titleBar = ShopCategoryTitleBarBinding.bind(titleBar);

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_topic_item;
      RecyclerView rvTopicItem = rootView.findViewById(id);
      if (rvTopicItem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; getRoot returns the same object.
      return new ActivityOneShopCategoryBinding((LinearLayout) rootView, binding_titleBar, tabLayout, srl, rvTopicItem);
    }
    // Example: a layout whose tab_layout is missing fails on the second lookup with a name ending
    // in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
