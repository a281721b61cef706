/*
 * Wraps the item_tab_title layout, whose root is itself a CheckedTextView with no child views to
 * look up. bind only casts the root, so it never throws the missing-view exception that the other
 * bindings use.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

public final class ItemTabTitleBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemTabTitleBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the CheckedTextView root itself; a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTitleBinding bind(@NonNull View rootView) {
    // A root of any other type makes this cast throw ClassCastException; no id is checked.
    return new ItemTabTitleBinding((CheckedTextView) rootView);
  }
}
