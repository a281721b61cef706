/*
 * Binds R.layout.user_item_x: a LinearLayout root holding the icon, name and delete views, found
 * by ID. inflate creates the tree and defers to bind. bind builds the binding only once all three
 * are found, so no field is left null.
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

public final class UserItemXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView delete;

  /** The same view as icon, under the name some callers read. */
  @NonNull
  public final ImageView userIcon;

  /** The same view as name, under the name some callers read. */
  @NonNull
  public final TextView userName;

  private UserItemXBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.delete = delete;
    // These two fields take no lookup of their own, so the layout needs no extra IDs. Setting a
    // drawable or text through either name changes the one on-screen view.
    this.userIcon = icon;
    this.userName = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemXBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // name is an ID that ShopHomeFragmentBinding also resolves, to a FontTextView there. Here it
      // is read as a TextView, and the lookup stays within this root.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      return new UserItemXBinding((LinearLayout) rootView, icon, name, delete);
    }
    // Reached only through a break, with id holding the first of icon, name and delete that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
