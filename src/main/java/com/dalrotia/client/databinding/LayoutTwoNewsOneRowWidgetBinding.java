/*
 * Holds the RecyclerView of the two-per-row news layout: either inflate path parses the layout and
 * passes its root to bind, which looks up the list by id and throws if it is absent, so a returned
 * binding never carries a null rvList.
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
 * Binding for layout_two_news_one_row_widget.xml: the grid of two news per row.
 */
public final class LayoutTwoNewsOneRowWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private LayoutTwoNewsOneRowWidgetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoNewsOneRowWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoNewsOneRowWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the returned
    // view stays the layout root; if attachment is asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.layout_two_news_one_row_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoNewsOneRowWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new LayoutTwoNewsOneRowWidgetBinding((LinearLayout) rootView, rvList);
    }
    // id still holds R.id.rv_list here, the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
