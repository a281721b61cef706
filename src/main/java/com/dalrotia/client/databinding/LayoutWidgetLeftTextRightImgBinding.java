/*
 * Binds the left-text, right-image news row: inflate parses the layout, and bind looks up five
 * required children in a fixed order (title, time, name, set-top label, image) and stops at the
 * first that is absent. Only when all five are found does it build the binding around the
 * ConstraintLayout root; otherwise the exception names the missing id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Binding for layout_widget_left_text_right_img.xml: news text on the left, its picture on the right.
 */
public final class LayoutWidgetLeftTextRightImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final ImageView ivNewsImg;

  private LayoutWidgetLeftTextRightImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNewsTitle, @NonNull TextView tvTime, @NonNull TextView tvName, @NonNull TextView tvSetTop, @NonNull ImageView ivNewsImg) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.tvName = tvName;
    this.tvSetTop = tvSetTop;
    this.ivNewsImg = ivNewsImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetLeftTextRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetLeftTextRightImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root for bind; attachToParent true
    // requires a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.layout_widget_left_text_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetLeftTextRightImgBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; with tv_time absent, the message names tv_time even if later views are also missing.
    int id;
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

      id = R.id.iv_news_img;
      ImageView ivNewsImg = rootView.findViewById(id);
      if (ivNewsImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the four TextViews share a type, so swapping two
      // would still compile but wire the wrong views.
      return new LayoutWidgetLeftTextRightImgBinding((ConstraintLayout) rootView, tvNewsTitle, tvTime, tvName, tvSetTop, ivNewsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
