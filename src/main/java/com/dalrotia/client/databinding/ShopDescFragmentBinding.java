/*
 * Binds R.layout.shop_desc_fragment, whose LinearLayout root must contain a FontTextView with ID
 * desc. inflate creates the tree and passes it to bind, which finds desc, and the binding then
 * keeps both views for its lifetime.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ShopDescFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView desc;

  private ShopDescFragmentBinding(@NonNull LinearLayout rootView, @NonNull FontTextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDescFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDescFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the fragment layout's root itself, which
    // bind needs. Attaching to parent is done by hand below.
    View root = inflater.inflate(R.layout.shop_desc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDescFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      FontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      return new ShopDescFragmentBinding((LinearLayout) rootView, desc);
    }
    // With a single lookup, this line runs only when desc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
