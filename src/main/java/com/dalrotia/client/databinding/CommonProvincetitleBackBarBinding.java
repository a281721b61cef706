/*
 * Binds a back-arrow title bar layout: an image and a title text under a LinearLayout root. Both
 * views must exist. bind resolves them in order and throws naming the first one missing, so the
 * fields are non-null on every constructed instance.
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

public final class CommonProvincetitleBackBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView title;

  private CommonProvincetitleBackBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProvincetitleBackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProvincetitleBackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. When attachToParent is true it is then added to
    // parent, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_provincetitle_back_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProvincetitleBackBarBinding bind(@NonNull View rootView) {
    int id;
    // With img_back present but title absent, id holds R.id.title when the block exits, and the
    // message ends in id/title.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new CommonProvincetitleBackBarBinding((LinearLayout) rootView, imgBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
