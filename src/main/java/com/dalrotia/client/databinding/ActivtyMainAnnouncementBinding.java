/*
 * Wraps the inflated announcement layout and exposes its refresh layout, nested red title bar
 * binding and list as typed fields. Both inflate overloads create the view and hand it to bind. A
 * caller with an existing view calls bind directly. bind looks up each required child once and
 * throws as soon as one is absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activty_main_announcement.xml: the widget list screen: title bar and the pull-to-refresh list of rows.
 */
public final class ActivtyMainAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  @NonNull
  public final RecyclerView rvList;

  private ActivtyMainAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srl, @NonNull CommonTitleBarRedBinding titleBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.srl = srl;
    this.titleBar = titleBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyMainAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyMainAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached, and the parent only supplies layout params.
    // Attaching is done by hand below, so both paths run the same bind. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activty_main_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyMainAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block leaves id
    // naming the first missing view. For example, if srl exists but title_bar does not, the
    // message ends in id/title_bar.
    missingId: {
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title bar view is kept only as the nested binding built from it, not as a raw view.
      CommonTitleBarRedBinding titleBar = CommonTitleBarRedBinding.bind(titleBarView);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivtyMainAnnouncementBinding((LinearLayout) rootView, srl, titleBar, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
