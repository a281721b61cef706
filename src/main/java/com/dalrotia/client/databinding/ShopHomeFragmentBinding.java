/*
 * Gives typed access to R.layout.shop_home_fragment: the root LinearLayout plus linearLayout24,
 * image and name. inflate ends in bind, so the same checks apply whichever entry point a caller
 * uses. bind fails fast with a NullPointerException naming the first missing ID rather than
 * returning a partial binding.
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

public final class ShopHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView name;

  private ShopHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout24, @NonNull ImageView image, @NonNull FontTextView name) {
    this.rootView = rootView;
    this.linearLayout24 = linearLayout24;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order linearLayout24, image, name. The first miss stops the search, so
      // a layout lacking both image and name reports image.
      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = rootView.findViewById(id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ShopHomeFragmentBinding((LinearLayout) rootView, linearLayout24, image, name);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
