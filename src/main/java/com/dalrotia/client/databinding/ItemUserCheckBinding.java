/*
 * Binds the item_user_check layout, which has one CheckBox looked up under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind either wraps the root and the check box, or
 * throws a NullPointerException naming R.id.check when the box is not found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.item_user_check.
 */
public final class ItemUserCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  private ItemUserCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check) {
    this.rootView = rootView;
    this.check = check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params without attaching, so bind
    // receives the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCheckBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can be reported on failure is R.id.check.
    missingId: {
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // Reached only when the check box exists; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemUserCheckBinding((LinearLayout) rootView, check);
    }
    // Resolves R.id.check to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
