/*
 * Wraps an inflated activity_add_school hierarchy and keeps typed references to its close text
 * view, tab layout and ViewPager2. Both inflate overloads end in bind. bind looks each id up once,
 * in order, and builds the binding only when all three are found. getRoot returns the same view
 * bind received, cast to LinearLayout.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAddSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView close;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityAddSchoolBinding(@NonNull LinearLayout rootView, @NonNull FontTextView close, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.close = close;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to build layout
    // params from, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout root and never the parent that an attaching inflate would return. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSchoolBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to one shared error path. id holds the id last tried, so the
    // message names the first missing view in lookup order: if close exists but tab_layout does
    // not, tab_layout is reported.
    missingId: {
      id = R.id.close;
      FontTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityAddSchoolBinding((LinearLayout) rootView, close, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
