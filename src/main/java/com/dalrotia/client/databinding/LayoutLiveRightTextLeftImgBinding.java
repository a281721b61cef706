/*
 * Binds layout_live_right_text_left_img: a LinearLayout root with the ivNewsImg ImageView, the
 * tvNewsTitle and tvTime TextViews and a FillTextView preview. These are the same fields as the
 * left-text binding, but the image is looked up first. inflate builds the tree and passes it to
 * bind, which creates the binding only after every child is found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FillTextView;

/** Binding for layout/layout_live_right_text_left_img.xml. */
public final class LayoutLiveRightTextLeftImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsImg;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FillTextView preview;

  private LayoutLiveRightTextLeftImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewsImg, @NonNull TextView tvNewsTitle, @NonNull TextView tvTime, @NonNull FillTextView preview) {
    this.rootView = rootView;
    this.ivNewsImg = ivNewsImg;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRightTextLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRightTextLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed over for layout params only. Attaching is done below when attachToParent is
    // true, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_live_right_text_left_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRightTextLeftImgBinding bind(@NonNull View rootView) {
    int id;
    // Because the image is looked up first, a tree missing both the image and the title reports
    // R.id.iv_news_img, the id held when the block is left.
    missingId: {
      id = R.id.iv_news_img;
      ImageView ivNewsImg = rootView.findViewById(id);
      if (ivNewsImg == null) {
        break missingId;
      }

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

      id = R.id.preview;
      FillTextView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new LayoutLiveRightTextLeftImgBinding((LinearLayout) rootView, ivNewsImg, tvNewsTitle, tvTime, preview);
    }
    // The id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
