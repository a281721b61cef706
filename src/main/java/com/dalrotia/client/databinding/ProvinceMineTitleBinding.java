/*
 * Holds typed references to the LinearLayout root of R.layout.province_mine_title and its
 * img_back, tv_title and scan_icon views. A caller either inflates through inflate, which ends in
 * bind, or passes an already inflated root to bind. Lookups happen once per binding, and after
 * that every field is final.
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

public final class ProvinceMineTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView scanIcon;

  private ProvinceMineTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull ImageView scanIcon) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.scanIcon = scanIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceMineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceMineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout's own root rather than
    // parent. The parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.province_mine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceMineTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with id still holding the ID that was not
    // found. For example, if tv_title is absent, the message names tv_title and scan_icon is never
    // searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      return new ProvinceMineTitleBinding((LinearLayout) rootView, imgBack, tvTitle, scanIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
