/*
 * Wraps the item_pos_product_rule_select layout in typed fields. inflate builds the view tree and
 * hands it to bind. bind looks up the two required children by ID and either returns a binding
 * that holds them with the FrameLayout root, or throws an exception naming the first ID it could
 * not find. All fields are final, so a binding keeps pointing at the views it was created with.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.item_pos_product_rule_select.
 */
public final class ItemPosProductRuleSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flowLayout;

  @NonNull
  public final TextView titleTv;

  private ItemPosProductRuleSelectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flowLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosProductRuleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosProductRuleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params and attaching
    // happens separately below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pos_product_rule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosProductRuleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing view
    // and the message below can report it.
    missingId: {
      id = R.id.flow_layout;
      LinearLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemPosProductRuleSelectBinding((FrameLayout) rootView, flowLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
