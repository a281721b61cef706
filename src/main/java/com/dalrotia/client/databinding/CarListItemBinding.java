/*
 * Binds the car list row layout: a radio button and four text views under a LinearLayout root, all
 * required. inflate builds the row and delegates to bind. bind fetches each child by id in field
 * order and throws on the first one missing, so a returned binding always holds five non-null
 * views.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class CarListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView peoples;

  @NonNull
  public final TextView status;

  private CarListItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio, @NonNull TextView name, @NonNull TextView number, @NonNull TextView peoples, @NonNull TextView status) {
    this.rootView = rootView;
    this.radio = radio;
    this.name = name;
    this.number = number;
    this.peoples = peoples;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so bind sees the row's own root. When attachToParent
    // is true the row is added to parent afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.car_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run radio, name, number, peoples, status. If radio and name resolve but number does
    // not, id still holds R.id.number at the break, and the exception names it.
    missingId: {
      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.peoples;
      TextView peoples = rootView.findViewById(id);
      if (peoples == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new CarListItemBinding((LinearLayout) rootView, radio, name, number, peoples, status);
    }
    // Turns the numeric id of the first missing view into its resource name so the message is
    // readable, for example ending in id/number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
