/*
 * Binds the activity_one_news_one_shop_order_class layout: a normal title bar include, a
 * SlidingTabLayout and a ViewPager under a LinearLayout root. bind resolves them in that order and
 * throws naming the first absent id. It only finds the views; nothing here connects the tabs to
 * the pager or gives the pager an adapter.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.client.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Typed handles to the views of R.layout.activity_one_news_one_shop_order_class.
 */
public final class ActivityOneNewsOneShopOrderClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by CommonTitleBarNormalBinding.bind from the view with id title_bar.
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  /**
   * Tab strip from the com.flyco.tablayout library, found by id like the other views.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  private ActivityOneNewsOneShopOrderClassBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarNormalBinding titleBar, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopOrderClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopOrderClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_order_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneShopOrderClassBinding bind(@NonNull View rootView) {
    int id;
    // The title bar check and its nested bind run first. If tab_layout is absent, id is
    // R.id.tab_layout at the break and vp is never looked up.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top view, matching the type getRoot returns.
      return new ActivityOneNewsOneShopOrderClassBinding((LinearLayout) rootView, binding_titleBar, tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
