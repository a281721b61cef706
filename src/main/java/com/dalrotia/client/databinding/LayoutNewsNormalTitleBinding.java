/*
 * Binds layout_news_normal_title: a LinearLayout root with four TextViews (tvNewsTitle, tvTime,
 * tvName and tvSetTop) kept as final fields. inflate builds the tree and passes it to bind. bind
 * looks each child up and constructs the binding only if all four exist, so callers get either
 * non-null fields or an exception.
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
import com.dalrotia.client.R;

/**
 * Binding for layout_news_normal_title.xml: a news title with pin tag, source and time.
 */
public final class LayoutNewsNormalTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetTop;

  private LayoutNewsNormalTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewsTitle, @NonNull TextView tvTime, @NonNull TextView tvName, @NonNull TextView tvSetTop) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.tvName = tvName;
    this.tvSetTop = tvSetTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsNormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsNormalTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params. The root is attached below when attachToParent is
    // true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_normal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsNormalTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title, time, name, then set-top, and the first one missing exits with id on it.
    // So a tree lacking only tvSetTop reports R.id.tv_set_top after the other three were found.
    missingId: {
      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set_top;
      TextView tvSetTop = rootView.findViewById(id);
      if (tvSetTop == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new LayoutNewsNormalTitleBinding((LinearLayout) rootView, tvNewsTitle, tvTime, tvName, tvSetTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
