/*
 * Gives typed access to the single picture view inside a LinearLayout root; inflate builds the
 * tree and delegates to bind, which finds the picture by ID or throws.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Binding for layout_news_pic.xml: a cover picture.
 */
public final class LayoutNewsPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind throws before calling the constructor if the lookup
   * fails.
   */
  @NonNull
  public final ImageView pic;

  private LayoutNewsPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the view joins it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast.
      return new LayoutNewsPicBinding((LinearLayout) rootView, pic);
    }
    // With only one lookup, this message can only ever name the pic ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
