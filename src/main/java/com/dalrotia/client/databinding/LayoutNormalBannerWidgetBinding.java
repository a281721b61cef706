/*
 * Exposes the pager and title text of a LinearLayout-rooted layout as final fields, built either
 * by inflating the layout resource or by binding an existing tree. Both lookups must succeed
 * before an instance exists.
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
import androidx.viewpager.widget.ViewPager;
import com.dalrotia.client.R;

/**
 * Binding for layout_normal_banner_widget.xml: a carousel of pictures and the current picture's title.
 */
public final class LayoutNormalBannerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved only within this root, so a view_pager ID used by other layouts never interferes.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvTitle;

  private LayoutNormalBannerWidgetBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalBannerWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent affects only the root's layout parameters unless attachToParent asks for an
    // addView.
    View root = inflater.inflate(R.layout.layout_normal_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalBannerWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Checked after the pager; a layout missing both reports view_pager.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Construction happens only here, after both lookups returned non-null.
      return new LayoutNormalBannerWidgetBinding((LinearLayout) rootView, viewPager, tvTitle);
    }
    // Builds the error text from the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
