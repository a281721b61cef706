/*
 * Binds layout_live_left_text_right_img: a LinearLayout root with the tvNewsTitle and tvTime
 * TextViews, a FillTextView preview and the ivNewsImg ImageView. inflate creates the view tree and
 * hands it to bind, which constructs the binding only when all four children exist. bind can also
 * wrap a view inflated elsewhere.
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

/** Binding for layout/layout_live_left_text_right_img.xml. */
public final class LayoutLiveLeftTextRightImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FillTextView preview;

  @NonNull
  public final ImageView ivNewsImg;

  private LayoutLiveLeftTextRightImgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewsTitle, @NonNull TextView tvTime, @NonNull FillTextView preview, @NonNull ImageView ivNewsImg) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.preview = preview;
    this.ivNewsImg = ivNewsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLeftTextRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLeftTextRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the row layout params derived from parent.
    // The addView below is the only attach step, so it requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_live_left_text_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLeftTextRightImgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on that child. So a missing preview reports
    // R.id.preview even though the two TextViews before it were found.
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

      id = R.id.preview;
      FillTextView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.iv_news_img;
      ImageView ivNewsImg = rootView.findViewById(id);
      if (ivNewsImg == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; any other root throws
      // ClassCastException.
      return new LayoutLiveLeftTextRightImgBinding((LinearLayout) rootView, tvNewsTitle, tvTime, preview, ivNewsImg);
    }
    // getResourceName makes the message show the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
