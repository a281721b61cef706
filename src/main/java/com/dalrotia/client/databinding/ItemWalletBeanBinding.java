/*
 * Holds the root LinearLayout of the item_wallet_bean layout together with its name and amount
 * FontTextView children, so callers use fields rather than repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, the only place an instance is created.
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

public final class ItemWalletBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView amount;

  private ItemWalletBeanBinding(@NonNull LinearLayout rootView, @NonNull FontTextView name, @NonNull FontTextView amount) {
    this.rootView = rootView;
    this.name = name;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. Attaching happens just below,
    // and only when asked, so attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_wallet_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBeanBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found breaks out with id still set to it. For example, a missing amount
    // leaves R.id.amount, which the message then names.
    missingId: {
      id = R.id.name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.amount;
      FontTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      return new ItemWalletBeanBinding((LinearLayout) rootView, name, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
