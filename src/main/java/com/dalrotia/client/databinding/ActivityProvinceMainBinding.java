/*
 * Binds the activity_province_main tree to typed references: a FrameLayout container and a tab bar
 * with two text tabs. inflate builds the tree and passes its root to bind, which checks the four
 * ids in order and throws a NullPointerException naming the first one absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ActivityProvinceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabCb;

  @NonNull
  public final TextView tabMine;

  private ActivityProvinceMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull LinearLayout tabBar, @NonNull TextView tabCb, @NonNull TextView tabMine) {
    this.rootView = rootView;
    this.container = container;
    this.tabBar = tabBar;
    this.tabCb = tabCb;
    this.tabMine = tabMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvinceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvinceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches, so parent must not be null when
    // attaching.
    View root = inflater.inflate(R.layout.activity_province_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvinceMainBinding bind(@NonNull View rootView) {
    int id;
    // Control reaches the throw below only through a break, with id naming the view not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_cb;
      TextView tabCb = rootView.findViewById(id);
      if (tabCb == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      TextView tabMine = rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityProvinceMainBinding((LinearLayout) rootView, container, tabBar, tabCb, tabMine);
    }
    // The resource name, rather than the raw int, makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
