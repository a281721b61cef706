/*
 * Holds typed references to the twelve required views of the popup_order layout, whose root is a
 * LinearLayout. The two inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each id in turn and creates the binding only if all are present. If any lookup returns null,
 * bind throws NullPointerException naming the first missing id. The result exposes final fields
 * that stay tied to that one tree.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

/**
 * Eleven of the twelve fields are display or container views; note is the only EditText, so it is
 * the one view here that takes typed input.
 */
public final class PopupOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final LinearLayout receiveWayLayout;

  @NonNull
  public final FontTextView shopInfo;

  @NonNull
  public final FontTextView placeLabel;

  /**
   * A RecyclerView, so it shows nothing until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvPlace;

  @NonNull
  public final FontTextView items;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final FontTextView coinName;

  @NonNull
  public final FontTextView coinSwitch;

  @NonNull
  public final EditText note;

  @NonNull
  public final FontTextView total;

  @NonNull
  public final FontTextView confirm;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PopupOrderBinding(@NonNull LinearLayout rootView, @NonNull FontTextView title, @NonNull LinearLayout receiveWayLayout, @NonNull FontTextView shopInfo, @NonNull FontTextView placeLabel, @NonNull RecyclerView rvPlace, @NonNull FontTextView items, @NonNull LinearLayout coinLayout, @NonNull FontTextView coinName, @NonNull FontTextView coinSwitch, @NonNull EditText note, @NonNull FontTextView total, @NonNull FontTextView confirm) {
    this.rootView = rootView;
    this.title = title;
    this.receiveWayLayout = receiveWayLayout;
    this.shopInfo = shopInfo;
    this.placeLabel = placeLabel;
    this.rvPlace = rvPlace;
    this.items = items;
    this.coinLayout = coinLayout;
    this.coinName = coinName;
    this.coinSwitch = coinSwitch;
    this.note = note;
    this.total = total;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attaching happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break leaves it holding the id that
      // failed, which the error message then names.
      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.receive_way_layout;
      LinearLayout receiveWayLayout = rootView.findViewById(id);
      if (receiveWayLayout == null) {
        break missingId;
      }

      id = R.id.shop_info;
      FontTextView shopInfo = rootView.findViewById(id);
      if (shopInfo == null) {
        break missingId;
      }

      id = R.id.place_label;
      FontTextView placeLabel = rootView.findViewById(id);
      if (placeLabel == null) {
        break missingId;
      }

      id = R.id.rv_place;
      RecyclerView rvPlace = rootView.findViewById(id);
      if (rvPlace == null) {
        break missingId;
      }

      id = R.id.items;
      FontTextView items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      LinearLayout coinLayout = rootView.findViewById(id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coin_name;
      FontTextView coinName = rootView.findViewById(id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.coin_switch;
      FontTextView coinSwitch = rootView.findViewById(id);
      if (coinSwitch == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.total;
      FontTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.confirm;
      FontTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last; a different root type raises
      // ClassCastException instead of the missing-view error.
      return new PopupOrderBinding((LinearLayout) rootView, title, receiveWayLayout, shopInfo, placeLabel, rvPlace, items, coinLayout, coinName, coinSwitch, note, total, confirm);
    }
    // Reached only by a break, so id names the first view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
