/*
 * Binds the common_title_bar_red layout, whose LinearLayout root holds four ImageViews, a
 * TopImageView, a nested LinearLayout and a FontTextView. Callers obtain an instance either from
 * inflate, which creates the layout, attaches it only on request and delegates, or directly from
 * bind on an existing view. bind resolves all seven ids in a fixed order and refuses with a
 * NullPointerException at the first absent one, so a returned binding never holds a null field.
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
import com.dalrotia.client.widget.FontTextView;
import com.dalrotia.client.widget.TopImageView;

public final class CommonTitleBarRedBinding implements ViewBinding {
  /**
   * Only getRoot exposes this view, returning the LinearLayout at the top of the bar.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeadphone;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TopImageView ivTitle;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final FontTextView tvTitle;

  private CommonTitleBarRedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivHeadphone, @NonNull ImageView ivMore,
      @NonNull TopImageView ivTitle, @NonNull LinearLayout llMore, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivHeadphone = ivHeadphone;
    this.ivMore = ivMore;
    this.ivTitle = ivTitle;
    this.llMore = llMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the bar's root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.common_title_bar_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarRedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Each lookup in this labeled block updates id first, so a break leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_headphone;
      ImageView ivHeadphone = rootView.findViewById(id);
      if (ivHeadphone == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_title;
      // The cast target is the app's own TopImageView; a view with this id must be of that type or
      // a subclass, or the assignment fails at runtime.
      TopImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CommonTitleBarRedBinding((LinearLayout) rootView, ivBack, ivClose, ivHeadphone,
          ivMore, ivTitle, llMore, tvTitle);
    }
    // Names the first missing id in lookup order, e.g. "com.dalrotia.client:id/iv_headphone" when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
