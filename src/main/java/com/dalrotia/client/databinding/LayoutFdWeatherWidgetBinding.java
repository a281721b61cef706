/*
 * Holds the LinearLayout root of layout_fd_weather_widget with its weatherImg ImageView and its
 * weatherTemperature and weatherText TextViews. inflate and bind are the two entry points. Both
 * inflate overloads end in bind, which finds all three children before it builds the binding, so
 * the fields are never null.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Binding for layout_fd_weather_widget.xml: the weather now: icon, temperature, text.
 */
public final class LayoutFdWeatherWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherImg;

  @NonNull
  public final TextView weatherTemperature;

  @NonNull
  public final TextView weatherText;

  private LayoutFdWeatherWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView weatherImg, @NonNull TextView weatherTemperature, @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.weatherImg = weatherImg;
    this.weatherTemperature = weatherTemperature;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFdWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent only for layout params. attachToParent decides the addView
    // below and must not be true when parent is null.
    View root = inflater.inflate(R.layout.layout_fd_weather_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdWeatherWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run weather_img, weather_temperature, then weather_text. The first null breaks out
    // with id left on that view, e.g. weather_text when the first two exist.
    missingId: {
      id = R.id.weather_img;
      ImageView weatherImg = rootView.findViewById(id);
      if (weatherImg == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      TextView weatherTemperature = rootView.findViewById(id);
      if (weatherTemperature == null) {
        break missingId;
      }

      id = R.id.weather_text;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutFdWeatherWidgetBinding((LinearLayout) rootView, weatherImg, weatherTemperature, weatherText);
    }
    // The failing id is resolved to its resource name so the thrown message identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
