/*
 * Gives callers typed references to the five child views of the item_shop_card layout, so they
 * need not look each one up. Both inflate overloads build the tree and pass its root to bind. bind
 * finds every child by ID and stops at the first one that is absent; otherwise it hands all of
 * them, with the root, to the private constructor. A missing child ends in a NullPointerException
 * naming its resource.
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

public final class ItemShopCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView copy;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final FontTextView line;

  @NonNull
  public final FontTextView tvCardName;

  @NonNull
  public final FontTextView tvCardPwd;

  private ItemShopCardBinding(@NonNull LinearLayout rootView, @NonNull FontTextView copy,
      @NonNull LinearLayout layoutCard, @NonNull FontTextView line,
      @NonNull FontTextView tvCardName, @NonNull FontTextView tvCardPwd) {
    this.rootView = rootView;
    this.copy = copy;
    this.layoutCard = layoutCard;
    this.line = line;
    this.tvCardName = tvCardName;
    this.tvCardPwd = tvCardPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // and bind needs that root. parent still supplies LayoutParams, and the addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id holding the first
    // missing view in lookup order. If both line and tv_card_pwd are absent, line is the one
    // reported.
    missingId: {
      id = R.id.copy;
      FontTextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.line;
      FontTextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      FontTextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_pwd;
      FontTextView tvCardPwd = rootView.findViewById(id);
      if (tvCardPwd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here, after every child was found.
      return new ItemShopCardBinding((LinearLayout) rootView, copy, layoutCard, line, tvCardName,
          tvCardPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
