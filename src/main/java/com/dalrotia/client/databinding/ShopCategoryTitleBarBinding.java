/*
 * Wraps an inflated R.layout.shop_category_title_bar: a LinearLayout root plus five views found by
 * ID. inflate builds the view tree and hands it to bind, while bind alone serves a root inflated
 * elsewhere. Every field is filled once in the private constructor, and bind calls it only after
 * all five lookups succeed, so a binding never holds a null view.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ShopCategoryTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView categoryName;

  @NonNull
  public final EditText text;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final LinearLayout scanLayout;

  private ShopCategoryTitleBarBinding(@NonNull LinearLayout rootView, @NonNull FontTextView categoryName, @NonNull EditText text, @NonNull FontTextView text2, @NonNull LinearLayout qrCodeLayout, @NonNull LinearLayout scanLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.text = text;
    this.text2 = text2;
    this.qrCodeLayout = qrCodeLayout;
    this.scanLayout = scanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategoryTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCategoryTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_category_title_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. addView places the root last
      // among the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCategoryTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_name;
      FontTextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      FontTextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      LinearLayout qrCodeLayout = rootView.findViewById(id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = rootView.findViewById(id);
      if (scanLayout == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after all five lookups succeeded.
      return new ShopCategoryTitleBarBinding((LinearLayout) rootView, categoryName, text, text2, qrCodeLayout, scanLayout);
    }
    // Reached only by a break. id then names the first view, in lookup order, that findViewById
    // did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
