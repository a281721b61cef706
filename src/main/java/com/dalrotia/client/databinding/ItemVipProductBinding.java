/*
 * Binds the item_vip_product layout: label and more texts and a RecyclerView named rvCategory
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up the three
 * ids and either builds the binding or throws a NullPointerException naming the first id it did
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalrotia.client.widget.FontTextView;

public final class ItemVipProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final FontTextView more;

  /**
   * Only the RecyclerView is bound here; giving it an adapter and layout manager is left to the
   * binding's user.
   */
  @NonNull
  public final RecyclerView rvCategory;

  private ItemVipProductBinding(@NonNull LinearLayout rootView, @NonNull FontTextView label, @NonNull FontTextView more, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.label = label;
    this.more = more;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the view next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: label, more, rv_category. If more is missing, id stays R.id.more and
    // rv_category is never looked up.
    missingId: {
      id = R.id.label;
      FontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.more;
      FontTextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // All three views were found; the cast requires a LinearLayout root or throws
      // ClassCastException.
      return new ItemVipProductBinding((LinearLayout) rootView, label, more, rvCategory);
    }
    // Uses the resource name of the missing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
