/*
 * Binds the activity_one_news_live_more layout: a red title bar include, a SmartRefreshLayout and
 * a RecyclerView of topic items under a LinearLayout root. bind finds each by id in order,
 * wrapping the title bar in its own binding, and throws naming the first id it cannot find.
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

/** Binding for layout/activity_one_news_live_more.xml. */
public final class ActivityOneNewsLiveMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: it is built by CommonTitleBarRedBinding.bind from the view found
   * under title_bar.
   */
  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvTopicItem;

  private ActivityOneNewsLiveMoreBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarRedBinding titleBar, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvTopicItem) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.srl = srl;
    this.rvTopicItem = rvTopicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_news_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsLiveMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before srl and rv_topic_item are looked up, so any exception raised inside the nested
      // bind surfaces ahead of the checks on those two.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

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

      // The root cast assumes the layout's top view is a LinearLayout; otherwise
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new ActivityOneNewsLiveMoreBinding((LinearLayout) rootView, binding_titleBar, srl, rvTopicItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
