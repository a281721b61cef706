/*
 * Gives typed access to a FontTextView and an ImageView inside the pay type item, rooted at a
 * LinearLayout; inflate builds the tree and bind resolves name then check by id, throwing
 * NullPointerException for the first absent one.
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

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final ImageView check;

  private ItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull FontTextView name, @NonNull ImageView check) {
    this.rootView = rootView;
    this.name = name;
    this.check = check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      // The lookup result is assigned to FontTextView, so if the view with id name is a plain
      // TextView or another type, this line throws ClassCastException rather than reaching the
      // missing-view error.
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // The root is cast, so bind accepts only a LinearLayout root; any other root type throws
      // ClassCastException.
      return new ItemPayTypeBinding((LinearLayout) rootView, name, check);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
