/*
 * Unlike the LinearLayout-rooted bindings, this one has a SmartRefreshLayout root, and getRoot
 * returns it with that type. inflate builds the tree and passes it to bind, which requires both
 * rv_list and frameLayout to exist before constructing.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout_tab_fragment.xml: a channel page: its pull-to-refresh list, or a hosted page in frameLayout.
 */
public final class LayoutTabFragmentBinding implements ViewBinding {
  /**
   * Cast in bind after both lookups, so a root of any other class throws ClassCastException even
   * when both children exist.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Both children are required together: a layout with only one of them cannot be bound.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private LayoutTabFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvList, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the root's layout parameters; the view is attached only if the flag below
    // is true.
    View root = inflater.inflate(R.layout.layout_tab_fragment, parent, false);
    // A null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // This ID is spelled frameLayout, so the lookup depends on that exact name in the layout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      return new LayoutTabFragmentBinding((SmartRefreshLayout) rootView, rvList, frameLayout);
    }
    // id still holds the ID whose lookup returned null, so the message names rv_list or
    // frameLayout accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
