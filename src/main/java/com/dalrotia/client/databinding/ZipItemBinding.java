/*
 * Binds R.layout.zip_item, whose LinearLayout root holds two ImageViews, img and iv_delete, and a
 * TextView, zip. inflate creates the tree and calls bind. bind checks all three IDs in that order
 * before anything is built, and the resulting fields stay fixed.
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

public final class ZipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView zip;

  private ZipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull ImageView ivDelete, @NonNull TextView zip) {
    this.rootView = rootView;
    this.img = img;
    this.ivDelete = ivDelete;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The actual attach happens after
    // inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.zip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the end of this block with id still set. For example, a missing
    // iv_delete yields a message naming iv_delete, and zip is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      return new ZipItemBinding((LinearLayout) rootView, img, ivDelete, zip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
