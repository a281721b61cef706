/*
 * Binds the item_wynumber_data layout: a LinearLayout root with an icon ImageView, name and focus
 * TextViews and a LinearLayout viewItem. inflate builds the tree and defers to bind, which finds
 * the four children and only then constructs the binding, so every public field is non-null.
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

/** Binding for layout/item_wynumber_data.xml. */
public final class ItemWynumberDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView focus;

  @NonNull
  public final LinearLayout viewItem;

  private ItemWynumberDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView focus, @NonNull LinearLayout viewItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.focus = focus;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWynumberDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWynumberDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater attaching the row itself, though the parent is still used
    // for layout params. Attaching happens only below, on request.
    View root = inflater.inflate(R.layout.item_wynumber_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWynumberDataBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block early skips the constructor, and id still holds the id that
    // failed. For example, it holds R.id.focus if icon and name were found but focus was not.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.focus;
      TextView focus = rootView.findViewById(id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.view_item;
      LinearLayout viewItem = rootView.findViewById(id);
      if (viewItem == null) {
        break missingId;
      }

      return new ItemWynumberDataBinding((LinearLayout) rootView, icon, name, focus, viewItem);
    }
    // getResourceName turns the int id into its package:type/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
