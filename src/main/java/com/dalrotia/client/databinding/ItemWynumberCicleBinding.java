/*
 * Binds the item_wynumber_cicle layout: a LinearLayout root and five TextViews (date, month, time,
 * type, title) exposed as final fields. Callers either inflate, which builds the tree and
 * delegates to bind, or call bind on a view they already have. bind checks every child before
 * constructing, so a returned binding never holds a null field.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/** Binding for layout/item_wynumber_cicle.xml. */
public final class ItemWynumberCicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView title;

  private ItemWynumberCicleBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView month, @NonNull TextView time, @NonNull TextView type, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.month = month;
    this.time = time;
    this.type = type;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWynumberCicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWynumberCicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. addView then runs only
    // for attachToParent, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wynumber_cicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWynumberCicleBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order and id is overwritten before each lookup, so on
    // failure it names the first absent one. If date and time are both missing, date is reported.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ItemWynumberCicleBinding((LinearLayout) rootView, date, month, time, type, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
